// Stand-in for the work-key cipher of the vendor's security library (com.huawei.secure.android:security-encrypt, only on the vendor's repository): AES-CBC with the root key
// and the given IV.
package com.huawei.secure.android.common.encrypt.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WorkKeyCryptUtil {
    private WorkKeyCryptUtil() {
    }

    /** The encrypted work key, or an empty array when it cannot be encrypted. */
    public static byte[] encryptWorkKey2Byte(byte[] workKey, byte[] rootKey, byte[] iv) {
        return crypt(Cipher.ENCRYPT_MODE, workKey, rootKey, iv);
    }

    /** The work key, or an empty array when it cannot be decrypted. */
    public static byte[] decryptWorkKey2Byte(byte[] encrypted, byte[] rootKey, byte[] iv) {
        return crypt(Cipher.DECRYPT_MODE, encrypted, rootKey, iv);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
