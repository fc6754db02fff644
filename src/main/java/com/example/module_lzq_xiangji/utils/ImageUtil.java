package com.example.module_lzq_xiangji.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the camera's pictures. */
public class ImageUtil {

    /** Writes the photo as a JPEG into the app's pictures folder; its path, or null when it could not be written. */
    public static String saveBitmap(Bitmap bitmap, Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir is null when shared storage is not available; the internal files
            // folder is used then.
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // try-with-resources closes the stream; an IOException on opening or closing it gives
        // null.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
