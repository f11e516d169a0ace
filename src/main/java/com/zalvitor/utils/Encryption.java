/*
 * Encrypts text with AES in CBC mode under a key built once in the class, prefixing a fresh random
 * IV and Base64-encoding the result; decrypt splits that IV off and reverses the steps.
 */
package com.zalvitor.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 类描述：保存密码用的 AES 加解密，结果为 Base64(随机 IV + 密文)
 */
public class Encryption {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecretKeySpec KEY = new SecretKeySpec("zalvitor#pwd@key".getBytes(UTF8), "AES");
    private static final String MODE = "AES/CBC/PKCS5Padding";
    /**
     * Sixteen bytes, the AES block size, which CBC requires of its IV.
     */
    private static final int IV_LENGTH = 16;

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV per call makes the same text encrypt differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(UTF8));
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            // NO_WRAP keeps the output on one line and must match the flag decrypt uses.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including null text, surfaces as IllegalStateException, whereas decrypt
            // returns "".
            throw new IllegalStateException(e);
        }
    }

    /**
     * 空值或无法解密的内容返回 ""
     */
    public static String decrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            // Input no longer than the IV holds no ciphertext, so it yields "".
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF8);
        } catch (Exception e) {
            return "";
        }
    }
}
