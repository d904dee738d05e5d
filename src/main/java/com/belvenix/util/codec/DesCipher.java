/*
 * Encrypts and decrypts bytes and strings with DES, using a key built from the bytes of the string
 * given to the constructor. The string methods wrap the byte methods and join them to
 * Base64Encoder and Base64Decoder text, so a value from encryptString is restored by decryptString
 * with the same key string.
 */
package com.belvenix.util.codec;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    private byte[] key;

    public DesCipher(String keyStr) {
        // Uses the platform default charset, so the key string must give the same bytes on both
        // sides. DESKeySpec reads only the first 8 bytes and throws if fewer are given.
        this.key = keyStr.getBytes();
    }

    public byte[] encrypt(byte[] datasource) throws Exception {
        SecureRandom random = new SecureRandom();

        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(this.key);

        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(desKey);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES");

        // A new key and cipher are built on every call, so no cipher state is shared between
        // calls.
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);

        return cipher.doFinal(datasource);
    }

    public byte[] decrypt(byte[] src) throws Exception {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(this.key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(desKey);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);

        return cipher.doFinal(src);
    }

    public String encryptString(String src) throws Exception {
        return encodeToString(encrypt(src.getBytes()));
    }

    public String decryptString(String src) throws Exception {
        byte[] bytes = decodeToBytes(src);
        return new String(decrypt(bytes));
    }

    public static String encodeToString(byte data[]) {
        return data == null ? null : new Base64Encoder().encodeToString(data);
    }

    public static byte[] decodeToBytes(String data) throws IOException {
        return data == null ? null : new Base64Decoder().decodeToBytes(data);
    }
}
