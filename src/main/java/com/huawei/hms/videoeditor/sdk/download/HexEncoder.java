/*
 * Converts bytes into lowercase hexadecimal text and returns that text as UTF-8 bytes.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.UnsupportedEncodingException;

/**
 * Represents a helper class used to encode data into hexadecimal (hex) format.
 */
public final class HexEncoder {
    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
        'f'};

    public byte[] encode(byte[] source) {
        if (source == null) {
            // Null input gives an empty array instead of null.
            return new byte[0];
        }
        byte[] output = null;
        try {
            int len = source.length;
            // Each byte gives two characters; for example, byte 0x3F gives '3' from its high
            // nibble and 'f' from its low nibble.
            char[] chars = new char[len << 1];
            int i = 0;
            for (int j = 0; j < len; j++) {
                int k = i + 1;
                char[] digits = HEX_CHARS;
                chars[i] = digits[(source[j] & 0xf0) >>> 4];
                i = k + 1;
                chars[k] = digits[source[j] & 0xf];
            }
            output = new String(chars).getBytes("UTF-8");
        } catch (UnsupportedEncodingException usEcoding) {
            SmartLog.e("HexEncoder", usEcoding.getMessage());
        }
        // Stays null only if the UTF-8 conversion throws.
        return output;
    }
}
