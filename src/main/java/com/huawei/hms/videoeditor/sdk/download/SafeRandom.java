/*
 * Returns numBytes random bytes from a SecureRandom, preferring the platform's strong instance,
 * which is created on first use and reused.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class SafeRandom {
    private static SecureRandom instance;

    /**
     * A numBytes of 0 gives an empty array; a negative one throws NegativeArraySizeException.
     */
    public static byte[] randomBytes(int numBytes) {
        byte[] bytes = new byte[numBytes];
        try {
            if (instance == null) {
                instance = SecureRandom.getInstanceStrong();
            }
            instance.nextBytes(bytes);
        } catch (NoSuchAlgorithmException e) {
            SmartLog.e("SafeRandom", "" + e.getMessage());
            // 无强随机算法时退回默认的SecureRandom，避免返回全零字节
            new SecureRandom().nextBytes(bytes);
        }
        return bytes;
    }
}
