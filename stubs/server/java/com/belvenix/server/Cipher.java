/* Stand-in backend: the DES + Base64 codec of the `q` protocol, with the same key as the app's AppConfig.cipherKey. */
package com.belvenix.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Cipher {
    static final String KEY = "bvx2026k";

    public static String decrypt(String base64) throws Exception {
        return new String(cipher(javax.crypto.Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) throws Exception {
        return Base64.getMimeEncoder().encodeToString(cipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static javax.crypto.Cipher cipher(int mode) throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return c;
    }
}
