/*
 * Turns raw bytes into an AES key and decrypts a whole buffer in a single doFinal call, which
 * removes the padding.
 */
package com.branelia.kingdoms.uc.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC for the data segments: the key and IV come from segment 1 (see data.CsvCache).
 */
public final class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtil() {
    }

    /**
     * bytes must be 16, 24 or 32 long, or init in decrypt throws.
     */
    public static SecretKey createAesKey(byte[] bytes) {
        return new SecretKeySpec(bytes, "AES");
    }

    public static byte[] decrypt(byte[] data, SecretKey key, IvParameterSpec iv) throws Exception {
        // A new Cipher is made for each call because a Cipher carries state between init and
        // doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }
}
