/*
 * Converts byte arrays to lowercase hex strings with two digits per byte, and converts them back.
 */
package com.zenrinex.klimatic.app.utils;

public class HexUtils {
  public static String bytesToHex(byte[] bytes) {
    StringBuilder hex = new StringBuilder("");
    String tmp;
    for (int i = 0; i < bytes.length; i++) {
      // 以16进制输出
      tmp = Integer.toHexString(bytes[i] & 0xFF);
      if (tmp.length() == 1){
        hex.append("0");
      }
      hex.append(tmp);
    }
    return hex.toString().trim();
  }

  // hex字符串转byte数组
  public static byte[] hexToBytes(String hex) {
    // An odd-length string loses its last character.
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      Integer tmp = Integer.decode("0x" + hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2));
      bytes[i] = Byte.valueOf(tmp.byteValue());
    }
    return bytes;
  }
}
