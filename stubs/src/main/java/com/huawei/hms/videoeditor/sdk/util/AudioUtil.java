// Stand-in for the video-editor SDK's file helpers (the HMS Video Editor SDK is not served): existence,
// deletion, creation, saving and reading of files.
package com.huawei.hms.videoeditor.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class AudioUtil {
    private AudioUtil() {
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(Context context, String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The file name in the folder, created with the folder when missing (replaced when asked). */
    public static File createFile(Context context, boolean replace, String dir, String name)
        throws FilePathException, FileAccessException {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(name) || name.contains("..") || name.contains("/")) {
            throw new FilePathException("invalid path: " + dir + "/" + name);
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new FileAccessException("cannot create " + dir);
        }
        File file = new File(folder, name);
        try {
            if (replace && file.exists() && !file.delete()) {
                throw new FileAccessException("cannot replace " + file);
            }
            if (!file.exists() && !file.createNewFile()) {
                throw new FileAccessException("cannot create " + file);
            }
        } catch (IOException e) {
            throw new FileAccessException(e.getMessage());
        }
        return file;
    }

    /** Writes the stream into the file and gives the file's path. */
    public static String saveFile(File file, InputStream in) throws IOException {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file.getCanonicalPath();
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
