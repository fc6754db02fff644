// Stand-in for the root-key helper of the vendor's security library (com.huawei.secure.android:security-encrypt, only on the vendor's repository): the root key is derived
// from the three key parts with PBKDF2-HMAC-SHA256 over the salt.
package com.huawei.secure.android.common.encrypt.utils;

import com.huawei.secure.android.common.encrypt.hash.PBKDF2;

public final class BaseKeyUtil {
    private BaseKeyUtil() {
    }

    /** A key of length bytes from the parts and the salt (10000 iterations), or null on failure. */
    public static byte[] exportRootKey(String part1, String part2, String part3, byte[] salt, int length,
        boolean sha256) {
        char[] password = (part1 + part2 + part3).toCharArray();
        return PBKDF2.pbkdf2SHA256(password, salt, 10000, length * 8);
    }
}
