/*
 * Encrypts and decrypts request parameter strings with a DesCipher built from AppConfig.cipherKey
 * on each call; encrypt rethrows any failure as IllegalStateException, while decrypt swallows it.
 */
package com.belvenix.util;

import com.belvenix.config.AppConfig;
import com.belvenix.util.codec.DesCipher;

/**
 * 接口参数的加解密：DES（AppConfig.cipherKey）+ Base64。
 */
public class CipherUtils {

    public static String encrypt(String src) {
        try {
            return new DesCipher(AppConfig.cipherKey).encryptString(src);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 无法解密的内容返回 null。
     */
    public static String decrypt(String src) {
        try {
            return new DesCipher(AppConfig.cipherKey).decryptString(src);
        } catch (Exception e) {
            return null;
        }
    }
}
