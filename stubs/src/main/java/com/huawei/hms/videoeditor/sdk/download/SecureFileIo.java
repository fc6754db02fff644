// Stand-in for the video-editor SDK's file I/O helper (the HMS Video Editor SDK is not served): reads and
// writes a file's text as UTF-8.
package com.huawei.hms.videoeditor.sdk.download;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class SecureFileIo {
    private SecureFileIo() {
    }

    public static boolean writeFile(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
