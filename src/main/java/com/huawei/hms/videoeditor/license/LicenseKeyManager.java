/*
 * Produces a persistent work key kept in PrefStore files named per package and per isSignKey.
 * getWorkKey is the entry point: on first use it generates a random 256-bit key with PBKDF2,
 * encrypts it with a root key and a random IV, and stores the ciphertext and IV as Arrays.toString
 * text; later calls decrypt that stored pair. deriveRootKey rebuilds the root key on every call
 * from two stored random salt strings, the SHA-256 hash of the device's android_id and a stored
 * random 16-byte value. The stored key therefore only decrypts with the same stores and
 * android_id. getRootIv keeps its own stored IV.
 */
package com.huawei.hms.videoeditor.license;

import android.content.Context;
import android.provider.Settings;

import com.huawei.hms.videoeditor.sdk.download.PrefStore;
import com.huawei.secure.android.common.encrypt.hash.PBKDF2;
import com.huawei.secure.android.common.encrypt.hash.SHA;
import com.huawei.secure.android.common.encrypt.utils.BaseKeyUtil;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.encrypt.utils.WorkKeyCryptUtil;

import java.util.Arrays;

public class LicenseKeyManager {
    private Context context;

    private PrefStore workKeyStore;

    private PrefStore workIvStore;

    private PrefStore rootKey1Store;

    private PrefStore rootKey2Store;

    private PrefStore rootKey3Store;

    private PrefStore rootIvStore;

    private static final String W_C = "C";

    private static final String W_D = "D";

    private static final String W_E = "E";

    private static final String W_F = "F";

    private static final String W_A = "A";

    private static final String W_B = "B";

    private static final String W_KEY_CONFIG_NAME = "com.huawei.hms.work_key_config";

    private static final String W_IV_CONFIG_NAME = "com.huawei.hms.work_iv_config";

    private static final String ROOT_KEY_1ST_CONFIG_NAME = "com.huawei.hms.root_key_1st_config";

    private static final String ROOT_KEY_2ND_CONFIG_NAME = "com.huawei.hms.root_key_2nd_config";

    private static final String ROOT_KEY_3RD_CONFIG_NAME = "com.huawei.hms.root_key_3rd_config";

    private static final String ROOT_IV_CONFIG_NAME = "com.huawei.hms.root_iv_config";

    /**
     * Instantiating key manager
     *
     * @param context     Context
     * @param packageName Client package Name
     * @param isSignKey   License Key
     */
    public LicenseKeyManager(Context context, String packageName, boolean isSignKey) {
        this.context = context;
        // isSignKey switches all six stores to a second set of names, and the package name is
        // appended so each client package gets its own set.
        workKeyStore = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.work_key_config" : W_KEY_CONFIG_NAME) + "_" + packageName);
        workIvStore = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.work_iv_config" : W_IV_CONFIG_NAME) + "_" + packageName);
        rootKey1Store = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.root_key_1st_config" : ROOT_KEY_1ST_CONFIG_NAME) + "_"
                        + packageName);
        rootKey2Store = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.root_key_2nd_config" : ROOT_KEY_2ND_CONFIG_NAME) + "_"
                        + packageName);
        rootKey3Store = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.root_key_3rd_config" : ROOT_KEY_3RD_CONFIG_NAME) + "_"
                        + packageName);
        rootIvStore = new PrefStore(context,
                (isSignKey ? "com.huawei.hms.license.root_iv_config" : ROOT_IV_CONFIG_NAME) + "_" + packageName);
    }

    /**
     * Calls BaseKeyUtil.exportRootKey with a requested length of 32. Every component it creates on
     * the first call is persisted, so later calls reproduce the same root key as long as the
     * stores and android_id are unchanged.
     */
    private byte[] deriveRootKey() {
        String rootKeySalt1 = getOrCreateSecureValue(rootKey1Store, W_D);
        String rootKeySalt2 = getOrCreateSecureValue(rootKey2Store, W_E);
        String androidCode = Settings.System.getString(this.context.getContentResolver(), "android_id");
        String hashedAndroidCode = SHA.sha256Encrypt(androidCode);
        String rootKeySalt3 = this.rootKey3Store.getString(W_F, "");
        byte[] workKeyBytes;
        // This component is stored as byte-array text, for example "[1, -2, 3]", rather than as a
        // random string, so it is read back with parseByteArray.
        if (rootKeySalt3.isEmpty()) {
            workKeyBytes = EncryptUtil.generateSecureRandom(16);
            this.rootKey3Store.putString(W_F, Arrays.toString(workKeyBytes));
        } else {
            workKeyBytes = parseByteArray(rootKeySalt3);
        }
        return BaseKeyUtil.exportRootKey(rootKeySalt1, rootKeySalt2, hashedAndroidCode, workKeyBytes, 32, true);
    }

    /**
     * Returns a stored 16-byte IV, generating and persisting one on the first call; later calls
     * parse the stored text back into the same bytes.
     */
    public byte[] getRootIv() {
        String ivString = this.rootIvStore.getString(W_C, "");
        if (ivString.isEmpty()) {
            byte[] rootIv = EncryptUtil.generateSecureRandom(16);
            this.rootIvStore.putString(W_C, Arrays.toString(rootIv));
            return rootIv;
        }
        return parseByteArray(ivString);
    }

    public byte[] getWorkKey() {
        byte[] workKey;
        byte[] cipherKeyBytes;
        byte[] keyIv;

        String cipherKeyStr = this.workKeyStore.getString(W_A, "");
        String ivStr = this.workIvStore.getString(W_B, "");
        // Both entries must be present to decrypt; if either is missing, a new key is generated
        // and both entries are overwritten, replacing whatever key was stored before.
        if (!cipherKeyStr.isEmpty() && !ivStr.isEmpty()) {
            byte[] rootKey = deriveRootKey();
            byte[] cipherWorkKey = parseByteArray(cipherKeyStr);
            byte[] workKeyIv = parseByteArray(ivStr);

            workKey = WorkKeyCryptUtil.decryptWorkKey2Byte(cipherWorkKey, rootKey, workKeyIv);
        } else {
            // Stretches 16 random characters with PBKDF2-SHA256 over 10000 iterations into a
            // 256-bit key. The random salt is not stored, because only the resulting key, in
            // encrypted form, is kept.
            byte[] salt = EncryptUtil.generateSecureRandom(16);
            char[] workKeyChar = EncryptUtil.generateSecureRandomStr(16).toCharArray();
            workKey = PBKDF2.pbkdf2SHA256(workKeyChar, salt, 10000, 256);

            // On a null result an empty array is encrypted and stored instead, so the method still
            // returns a non-null array.
            if (workKey == null) {
                workKey = new byte[] {};
            }
            keyIv = EncryptUtil.generateSecureRandom(16);
            cipherKeyBytes = WorkKeyCryptUtil.encryptWorkKey2Byte(workKey, deriveRootKey(), keyIv);
            this.workKeyStore.putString(W_A, Arrays.toString(cipherKeyBytes));
            this.workIvStore.putString(W_B, Arrays.toString(keyIv));
        }
        return workKey;
    }

    /**
     * Clear all the key information stored locally
     */
    public void clearStores() {
        this.workKeyStore.clear();
        this.rootKey1Store.clear();
        this.rootKey2Store.clear();
        this.rootKey3Store.clear();
    }

    /**
     * Returns the string stored under the given name, or creates, persists and returns a
     * 16-character random string when none is stored yet.
     */
    private String getOrCreateSecureValue(PrefStore secureStoreV2, String salt1Name) {
        String rootKeySalt1 = secureStoreV2.getString(salt1Name, "");
        if (rootKeySalt1.isEmpty()) {
            rootKeySalt1 = EncryptUtil.generateSecureRandomStr(16);
            secureStoreV2.putString(salt1Name, rootKeySalt1);
        }
        return rootKeySalt1;
    }

    /**
     * Inverts Arrays.toString by stripping the surrounding brackets and splitting on ", ", so
     * "[12, -3]" gives the bytes {12, -3}.
     */
    private byte[] parseByteArray(String data) {
        String[] s1 = data.substring(1, data.length() - 1).split(", ");
        byte[] res = new byte[s1.length];
        for (int i = 0; i < s1.length; i++) {
            res[i] = Byte.parseByte(s1[i]);
        }
        return res;
    }
}
