// Stand-in for the video-editor SDK's file hash helper (the HMS Video Editor SDK is not served): the file's
// digest in lower-case hex.
package com.huawei.hms.videoeditor.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileHashUtil {
    private FileHashUtil() {
    }

    public enum Algorithm {
        SHA256("SHA-256");

        final String name;

        Algorithm(String name) {
            this.name = name;
        }
    }

    public static String getFileHash(File file, Algorithm algorithm) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm.name);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
