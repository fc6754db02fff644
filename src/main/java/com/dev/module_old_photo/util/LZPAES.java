/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, and carries the ciphertext
 * as single-line Base64. encrypt turns UTF-8 text into cipher bytes and then into Base64, and
 * decrypt undoes those steps in reverse order. Each call builds a fresh Cipher and takes its key
 * from the shared static secretKey through getSecretKey, which pads short keys with "0" characters
 * up to 32. Failures are logged and turned into return values instead of being thrown.
 */
package com.dev.module_old_photo.util;

import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LZPAES {

    private static final String TAG = "LZPAES --> ";

    /**
     * 密钥算法
     */
    private static final String KEY_ALGORITHM = "AES";

    /**
     * 加密/解密算法-工作模式-填充模式
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    /**
     * 密钥长度不足时的补位字符
     */
    private static final String DEFAULT_VALUE = "0";
    /**
     * 密钥长度
     */

    public static final int SECRET_KEY_LENGTH = 32;

    /**
     * 字符编码
     */

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Public and mutable, and read by encrypt and decrypt on every call. Changing it affects all
     * later calls, and text only decrypts under the same padded key that encrypted it.
     */
    public static String secretKey = "YOUR_SECRET_KEY";

    /**
     * 加密
     *
     * @param text 需要加密的文本
     * @return 加密后的密文文本
     */
    public static String encrypt(String text) {
        // Everything inside is caught below, including a null text, a key of the wrong byte length
        // or a provider error, so callers must check for null rather than catch.
        try {
            //生成cipher实例
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            //初始化Cipher实例。设置执行模式以及加密密钥
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey));
            //执行加密操作。加密后的结果通常都会用Base64编码进行传输
            return base64Encode(cipher.doFinal(text.getBytes(CHARSET_UTF8)));
        } catch (Exception e) {
            handleException(e);
            // Null is this method's failure signal, while decrypt uses an empty string.
            return null;
        }
    }

    /**
     * 解密
     *
     * @param text 需要解密的密文文本
     * @return 解密后的文本
     */
    public static String decrypt(String text) {
        try {
            // Decoding runs before the cipher is built, so malformed Base64 fails here and ends in
            // the empty-string return. NO_WRAP matches the encoder used by encrypt.
            byte[] content = base64Decode(text);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            // Throws when the input length is not a multiple of the 16-byte block, or when the
            // padding does not check out under the current key.
            byte[] result = cipher.doFinal(content);
            return new String(result, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
            // An empty plaintext encrypts to one 16-byte padding block and decrypts back to "", so
            // a caller cannot tell that result from this failure value.
            return "";
        }
    }

    /**
     * 获取AES算法密钥实例，密钥不足32位时用补位字符补齐
     *
     * @param aesKey AES算法密钥
     * @return AES算法密钥实例
     */
    public static SecretKeySpec getSecretKey(String aesKey) {
        String key = toMakeKey(aesKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        // Key bytes come from UTF-8, so their count equals the character count only for ASCII. AES
        // accepts 16, 24 or 32 bytes, and any other count makes cipher.init throw, which encrypt
        // and decrypt catch. For example "abc" becomes 32 bytes, an AES-256 key.
        return new SecretKeySpec(key.getBytes(CHARSET_UTF8),KEY_ALGORITHM);
    }
    /**
     * Right-pads key with defChar until it has length characters. A key that is already that long
     * or longer comes back unchanged and is never truncated. For example "abc" with length 32
     * gives "abc" followed by 29 "0" characters. A null key throws at length().
     */
    private static String toMakeKey(String key, int length, String defChar) {
        int strLen = key.length();
        if (strLen < length) {
            StringBuilder builder=new StringBuilder();
            builder.append(key);
            // Runs length - strLen times, once for each missing character.
            for (int i = 0; i < length - strLen; i++) {
                builder.append(defChar);
            }
            key = builder.toString();


        }
        return key;
    }
    /**
     * 将字符串进行Base64解码
     *
     * @param input 需要解码的编码字符串
     * @return 对应的编码字节数组
     */
    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    /**
     * 将字节数组进行Base64编码
     *
     * @param input 需要编码的原始字节数组
     * @return 对应的字节编码字符串
     */
    public static String base64Encode(byte[] input) {
        // NO_WRAP leaves out line breaks, so ciphertext of any length stays on one line. For
        // example a 5-byte plaintext pads to 16 bytes, which gives 24 Base64 characters.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * 处理异常
     *
     * @param e 异常对象
     */
    private static void handleException(Exception e) {
        e.printStackTrace();
        // TAG is used both as the log tag and as the message prefix.
        Log.e(TAG, TAG + e);
    }

    /**
     * 初始化 AES 加解密算法, 随机向量采用全零方式
     *
     * @param AES_Key
     * @param mode    Cipher.ENCRYPT_MODE | Cipher.DECRYPT_MODE
     * @return 初始化后的Cipher实例，失败时为null
     */
    private static Cipher initFileAESCipher(final String AES_Key, int mode) {
        try {
            SecretKeySpec key = getSecretKey(AES_Key);//获得对称加密密钥

            Cipher ciper = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ciper.init(mode, key, new IvParameterSpec(new byte[ciper.getBlockSize()]));//新建加解密算法，初始化
            return ciper;
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }


    private static void closeStream(Closeable closeable) {//关闭流
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                handleException(e);
            }
        }
    }


}
