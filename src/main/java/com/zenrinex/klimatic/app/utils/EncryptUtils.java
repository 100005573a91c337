/*
 * Hashing, Base64 and symmetric encryption helpers that take and return strings and report failure
 * by returning null, never by throwing. Byte results become text either as uppercase hex through
 * bytesToHex (MD5, SHA-1, DES, triple DES) or as Base64 (AES), and each decrypt method undoes the
 * same encoding its encrypt pair used. Key material comes from the caller's string on every call:
 * padded or cut to 16 bytes for AES, fed as a seed to a generator for DES, and used raw for triple
 * DES. isBase64Supported chooses between Android's Base64 and Base64Compat.
 */
package com.zenrinex.klimatic.app.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import com.zenrinex.klimatic.app.utils.Logger;

import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密实用方法的类
 */
public class EncryptUtils {

    public static final String salt = "YOUR_SALT";

    private static final String md5Algorithm = "MD5";

    private static final String desAlgorithm = "DES";

    private static final String aesAlgorithm = "AES";

    private static final String sha1Algorithm = "SHA-1";

    private static final String sha1PrngAlgorithm = "SHA1PRNG";

    private static final String utf8Charset = "UTF-8";

    /**
     * Lowercase digits indexed by a 4-bit value; bytesToHex uppercases the result afterwards.
     */
    private static final char[] hexChars =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 产生一个经过md5以后的字符串
     *
     * @param plainTextValue   字符串内容
     * @param returnLowerValue 是否返回小写名称
     * @return MD5字符串
     */
    public static String md5(String plainTextValue, boolean returnLowerValue) {
        // md5Encode yields uppercase hex or null, and the StringUtils case helpers pass null
        // through, so a failed hash returns null either way.
        String result = md5Encode(plainTextValue);
        return returnLowerValue ? StringUtils.toLowerCase(result) : StringUtils.toUpperCase(result);
    }

    /**
     * 使用BASE64编码
     *
     * @param plainTextValue 要编码的字符串
     * @return 编码后的结果
     */
    public static String base64Encode(String plainTextValue) {
        String encodedBuffer = null;
        try {
            if (isBase64Supported()) {
                // getBytes() uses the platform default charset, unlike the hash methods, which fix
                // UTF-8. Base64.DEFAULT wraps output at 76 characters and ends it with a newline,
                // so string comparisons must allow for that.
                encodedBuffer = Base64.encodeToString(plainTextValue.getBytes(), Base64.DEFAULT);
            } else {
                encodedBuffer = Base64Compat.encodeToString(plainTextValue.getBytes(), 0);
            }
        } catch (Exception e) {
            Logger.error("Encrypt to BASE64 valueSign failed. Exception: " + e);
            e.printStackTrace();
        }
        return encodedBuffer;
    }

    /**
     * 生成一个加密字符串
     *
     * @param plainTextValue 待加密字符串
     * @return 加密后的结果
     */
    public static String md5Encode(String plainTextValue) {
        String digestResult = null;
        try {
            //使用MD5算法生成消息摘要
            MessageDigest md5Digest = MessageDigest.getInstance(md5Algorithm);

            // 写MD5消息摘要算法
            md5Digest.update(plainTextValue.getBytes(utf8Charset));

            // 计算消息摘要
            byte[] digest = md5Digest.digest();
            // MD5 yields 16 bytes, so a result is always 32 uppercase hex characters; a null input
            // throws in getBytes and ends in the catch with null.
            digestResult = bytesToHex(digest);
        } catch (Exception e) {
            Logger.error("Generate MD5 valueSign failed. Exception: " + e);
            e.printStackTrace();
        }
        return digestResult;
    }

    /**
     * 生成一个已加密的字符串
     *
     * @param plainTextValue 待加密字符串
     * @return 加密后的结果
     */
    public static String sha1Encode(String plainTextValue) {
        String digestResult = null;
        try {
            //使用SHA-1生成消息摘要
            MessageDigest sha1Digest = MessageDigest.getInstance(sha1Algorithm);

            // 更新SHA-1算法的消息摘要
            sha1Digest.update(plainTextValue.getBytes(utf8Charset));

            // 计算消息摘要
            byte[] digest = sha1Digest.digest();
            // SHA-1 yields 20 bytes, so a result is always 40 uppercase hex characters.
            digestResult = bytesToHex(digest);
        } catch (Exception e) {
            Logger.error("Generate SHA1 valueSign failed. Exception: " + e);
            e.printStackTrace();
        }
        return digestResult;
    }

    /**
     * AES加密方法
     *
     * @param plainTextValue 待加密的字符串
     * @param key            密钥
     * @return 加密后的base64字符串
     */
    public static String aesEncrypt(String plainTextValue, String key) {
        String result = null;
        try {
            // The key string becomes exactly 16 bytes (AES-128) in createAesKey.
            SecretKeySpec secretKeySpec = createAesKey(key);

            //获取Cipher Instance
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            //初始化Cipher ，设置模式和向量
            String vi = "0102030405060708";
            // The IV is the same on every call and must stay identical to the one in aesDecrypt,
            // or the first block will not decrypt back.
            IvParameterSpec iv = new IvParameterSpec(vi.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

            //加密
            byte[] ret = cipher.doFinal(plainTextValue.getBytes());

            //返回base64字符串
            if (isBase64Supported()) {
                result = new String(Base64.encode(ret, Base64.DEFAULT));
            } else {
                result = new String(Base64Compat.encode(ret, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * DES加密方法
     *
     * @param plainTextValue 待加密的字符串
     * @param seed           密钥
     * @return 加密后的字符串
     */
    public static String desEncrypt(String plainTextValue, String seed) {
        String result = null;
        try {
            // 生成KEY
            Key key = createDesKey(seed);

            //获取Cipher Instance
            Cipher cipher = Cipher.getInstance(desAlgorithm);

            //初始化Cipher ，设置模式和密钥
            cipher.init(Cipher.ENCRYPT_MODE, key);

            //加密
            byte[] ret = cipher.doFinal(plainTextValue.getBytes());

            //返回字符串
            result = bytesToHex(ret);
        } catch (Exception e) {
            Logger.error("Encrypt DES valueSign failed. Exception: " + e);
            e.printStackTrace();
        }

        return result;
    }

    public static String base64Decode(String plainTextValue) {
        String decodedBuffer = null;
        try {
            if (isBase64Supported()) {
                // Bytes become text in the default charset, matching the getBytes() in
                // base64Encode.
                decodedBuffer = new String(Base64.decode(plainTextValue, Base64.DEFAULT));
            } else {
                decodedBuffer = new String(Base64Compat.decode(plainTextValue, 0));
            }
        } catch (Exception e) {
            Logger.error("Decrypt BASE64 valueSign failed. Exception: " + e);
            e.printStackTrace();
        }

        return decodedBuffer;
    }

    /**
     * AES解密方法
     *
     * @param plainTextValue 待解密的base64字符串
     * @param key            密钥
     * @return 解密后的字符串
     */
    public static String aesDecrypt(String plainTextValue, String key) {
        String result = null;
        try {
            SecretKeySpec secretKeySpec = createAesKey(key);

            //获取Cipher Instance
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            //初始化Cipher ，设置模式和向量
            String vi = "0102030405060708";
            IvParameterSpec iv = new IvParameterSpec(vi.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

            //解密
            byte[] ret = cipher.doFinal(isBase64Supported() ?
                    Base64.decode(plainTextValue, Base64.DEFAULT) :
                    Base64Compat.decode(plainTextValue, 0));

            //返回原字符串
            result = new String(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * DES解密方法
     *
     * @param plainTextValue 待解密的字符串
     * @param seed           密钥
     * @return 解密后的字符串
     */
    public static String desDecrypt(String plainTextValue, String seed) {
        String result = null;
        try {
            // 生成KEY
            Key key = createDesKey(seed);

            //获取Cipher Instance
            Cipher cipher = Cipher.getInstance(desAlgorithm);

            //初始化Cipher ，设置模式和密钥
            cipher.init(Cipher.DECRYPT_MODE, key);

            //解密
            byte[] ret = cipher.doFinal(hexBytesToBytes(plainTextValue.getBytes()));

            //返回字符串
            result = new String(ret, utf8Charset);
        } catch (Exception e) {
            Logger.error("Decrypt DES valueSign failed. Exception: " + e);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 使用三重DES加密
     *
     * @param plainText 加密的纯文本字符串
     * @param key       秘钥
     * @return 加密后的字符串
     */
    @SuppressLint("TrulyRandom")
    public static String tripleDesEncrypt(String plainText, String key) {
        String digestResult = null;
        try {
            // The raw key bytes go in unchanged; a length the DESede cipher rejects makes init
            // throw, and the method returns null.
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "DESede");

            //使用三重DES算法
            Cipher aesCipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey);
            // UTF-8 input and uppercase hex output, the form tripleDesDecrypt expects.
            digestResult = bytesToHex(aesCipher.doFinal(plainText.getBytes(utf8Charset)));
        } catch (Exception e) {
            Logger.error("Encrypt DESede/ECB/PKCS5Padding valueSign failed. Exception: " + e);
            e.printStackTrace();
        }
        return digestResult;
    }

    /**
     * Turns pairs of hex digits into bytes with Integer.decode: "0aff" gives 0x0a = 10 and 0xff =
     * 255, stored as byte -1. Null or odd-length input returns null rather than dropping a digit.
     */
    private static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            bytes[i / 2] = Integer.decode("0x"
                    + hexString.substring(i, i + 2)).byteValue();
        }
        return bytes;
    }

    /**
     * 使用三重DES解密
     *
     * @param cipherText 加密的十六进制版本纯文本字符串
     * @param key        密钥
     * @return 解密后的字符串
     */
    public static String tripleDesDecrypt(String cipherText, String key) {
        String digestResult = null;
        try {
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "DESede");

            //使用三重DES算法
            Cipher aesCipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            aesCipher.init(Cipher.DECRYPT_MODE, aesKey);
            // The hex is read two characters at a time, and either letter case parses; odd length
            // leads to null, as in desDecrypt.
            digestResult = new String(aesCipher.doFinal(hexBytesToBytes(cipherText.getBytes())));
        } catch (Exception e) {
            Logger.error("Decrypt DESede/ECB/PKCS5Padding valueSign failed. Exception: " + e);
            e.printStackTrace();
        }
        return digestResult;
    }

    /**
     * 生成AES密钥
     *
     * @param key 秘钥
     * @return 密钥
     */
    private static SecretKeySpec createAesKey(String key) {
        try {
            byte[] raw = key.getBytes();
            // Always 16 bytes: a key such as abc fills the first 3 and leaves 13 zeros. Bytes past
            // the 16th are dropped, so keys sharing their first 16 bytes give the same key.
            byte[] raw16 = new byte[16];
            for (int i = 0; i < raw.length && i < raw16.length; i++) {
                raw16[i] = raw[i];
            }
            return new SecretKeySpec(raw16, aesAlgorithm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when key.getBytes() throws, as with a null key.
        return null;
    }

    /**
     * 创建DES密钥
     *
     * @param seed 种子
     * @return 密钥
     */
    private static Key createDesKey(String seed) {
        // 生成KEY
        Key key = null;
        try {
            SecureRandom sr = SecureRandom.getInstance(sha1PrngAlgorithm);
            sr.setSeed(seed.getBytes());

            KeyGenerator kg = KeyGenerator.getInstance(desAlgorithm);
            // The 8-byte DES key is drawn from the seeded generator.
            kg.init(sr);
            key = kg.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if SHA1PRNG or DES is unavailable or seed is null; cipher.init in the caller then
        // fails, and its catch returns null.
        return key;
    }

    /**
     * 从十六进制转换为字节。
     *
     * @param bytes 十六进制字符的字节
     * @return 转换后的字节数组
     */
    private static byte[] hexBytesToBytes(byte[] bytes) {
        // Odd length returns null, since the last digit would have no partner.
        if ((bytes.length % 2) != 0) {
            return null;
        }

        byte[] retBytes = new byte[bytes.length / 2];
        for (int i = 0; i < bytes.length; i += 2) {
            String item = new String(bytes, i, 2);
            // Each pair is parsed as base-16 text, so 4F gives 79 and FF gives 255, which the cast
            // stores as byte -1.
            retBytes[i / 2] = (byte) Integer.parseInt(item, 16);
        }

        return retBytes;
    }

    /**
     * 字节转16进制字符串
     *
     * @param bytes 要转换的字节数组
     * @return 大写十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        final int nBytesLength = bytes.length;
        final StringBuilder result = new StringBuilder(2 * nBytesLength);
        for (int i = 0; i < nBytesLength; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the high nibble: byte
            // -1 (0xFF) shifts to -1 and masks to 15. With a low nibble of 15, it gives ff.
            result.append(hexChars[(bytes[i] >> 4) & 0x0f]).append(hexChars[bytes[i] & 0x0f]);
        }
        // Locale.US keeps the casing independent of the device locale.
        return result.toString().toUpperCase(Locale.US);
    }

    /**
     * 检查此设备是否支持Base64（API级别>7）
     *
     * @return 如果是true，该设备支持Base64
     */
    private static boolean isBase64Supported() {
        // android.util.Base64 exists from API level 8, so older devices take the Base64Compat
        // path.
        return Build.VERSION.SDK_INT > 7;
    }

}
