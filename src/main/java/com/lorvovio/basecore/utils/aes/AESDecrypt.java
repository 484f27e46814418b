package com.lorvovio.basecore.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the config service's body: Base64 text of JSON encrypted with AES/CBC/PKCS5Padding under
 * the key and IV that the app holds.
 */
public class AESDecrypt {
    /**
     * Both strings must stay 16 bytes in UTF-8, since AES takes a 16-, 24- or 32-byte key and CBC
     * a 16-byte IV.
     */
    private static final String KEY = "vtbCoreConfKey16";
    private static final String IV = "vtbCoreConfIv016";

    /** Throws IllegalStateException when the body is not text that this key encrypted. */
    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // trim drops surrounding whitespace; a null body, bad Base64 or bad padding all fail
            // inside the try and come out as the IllegalStateException.
            byte[] plain = cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("config body cannot be decrypted", e);
        }
    }
}
