// Stand-in for the PBKDF2 helper of the vendor's security library (com.huawei.secure.android:security-encrypt, only on the vendor's repository): PBKDF2 with HMAC-SHA256.
package com.huawei.secure.android.common.encrypt.hash;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class PBKDF2 {
    private PBKDF2() {
    }

    /** The derived key of keyBits bits, or null when the derivation fails. */
    public static byte[] pbkdf2SHA256(char[] password, byte[] salt, int iterations, int keyBits) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, keyBits);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
