/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, carrying the
 * ciphertext as Base64 text. Both directions build the key from the given string and use the same
 * fixed IV, so text decrypts only with the key it was encrypted with. Any failure is printed and
 * turned into an empty string.
 */
package com.zenrinex.klimatic.app.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    private static final String IV = "01234567";
    private static final String CHARSET = "utf-8";


    public static String decrypt(String message, String key) {
        try {
            // DESedeKeySpec takes the first 24 bytes of the key, encoded in the platform default
            // charset; a shorter key throws, and the method returns "".
            DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] bytes = Base64.decode(message, Base64.DEFAULT);
            return new String(cipher.doFinal(bytes), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String encrypt(String message, String key) {
        try {
            DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] bytes = cipher.doFinal(message.getBytes(CHARSET));
            // Base64.DEFAULT wraps long output into lines and ends it with a newline; the decode
            // step in decrypt accepts this.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
