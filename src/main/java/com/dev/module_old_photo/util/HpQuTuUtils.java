/*
 * Converts between Bitmap and Base64 text. Encoding compresses to JPEG at quality 100 and uses
 * Base64.DEFAULT, which inserts line breaks; decoding reverses this with the same flag.
 */
package com.dev.module_old_photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HpQuTuUtils {
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or writing fails, so callers must handle a null
        // result.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed text, and bytes that are not
        // a decodable image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
