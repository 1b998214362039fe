/*
 * Encrypts and decrypts strings with AES under one static key, carrying the ciphertext as Base64
 * text; decryptString undoes encryptString in reverse order, Base64 first and then the cipher.
 */
package com.talrolia.club.utils;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {
    static String password = "PLACEHOLDER_KEY_";
    public static String encryptString(String input) throws Exception {
        // The key bytes use the default charset, and Cipher.init throws unless they number 16, 24
        // or 32.
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedBytes = cipher.doFinal(input.getBytes());
        // 将加密数据转换为字符串并返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(encryptedBytes);
        } else {
            // 使用替代方法，例如Base64.encodeToString()
            return android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT);
        }
    }

    public static String decryptString(String encryptedInput) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);

        byte[] encryptedBytes;
        // java.util.Base64 exists only from API 26 (O), so older devices use the android.util
        // codec.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 使用Java 8及更高版本的方法进行解码
            encryptedBytes = Base64.getDecoder().decode(encryptedInput);
        } else {
            // 使用替代方法，例如Base64.decode()
            encryptedBytes = android.util.Base64.decode(encryptedInput, android.util.Base64.DEFAULT);
        }
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        // Decoded with the default charset, mirroring input.getBytes() in encryptString.
        return new String(decryptedBytes);
    }
}
