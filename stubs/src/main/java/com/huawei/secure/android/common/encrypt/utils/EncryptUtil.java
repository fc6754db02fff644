// Stand-in for the random helpers of the vendor's security library (com.huawei.secure.android:security-encrypt, only on the vendor's repository): SecureRandom bytes and text.
package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

public final class EncryptUtil {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private EncryptUtil() {
    }

    public static byte[] generateSecureRandom(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    public static String generateSecureRandomStr(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(CHARS[RANDOM.nextInt(CHARS.length)]);
        }
        return text.toString();
    }
}
