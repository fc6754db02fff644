// Stand-in for the video-editor SDK's material file helpers (the HMS Video Editor SDK is not served):
// unpacking and tidying are real; the vendor's material encryption is not known here, so no file decrypts.
package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MaterialFileUtil {
    private MaterialFileUtil() {
    }

    /** Always false: the encryption of the vendor's materials is unknown. */
    public static boolean decryptFile(File encrypted, File target, String key) {
        SmartLog.e("MaterialFileUtil", "material decryption is not available");
        return false;
    }

    /** Unpacks the zip into the folder: 0 when done, -1 on an error or an entry outside the folder. */
    public static int unzipFile(String zipPath, String targetDir) {
        File dir = new File(targetDir);
        try (InputStream file = new FileInputStream(zipPath); ZipInputStream zip = new ZipInputStream(file)) {
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    return -1;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    Files.copy(zip, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return 0;
        } catch (IOException e) {
            SmartLog.e("MaterialFileUtil", "unzip failed: " + e.getMessage());
            return -1;
        }
    }

    /** Removes the archive tool's leftovers (__MACOSX folders and ._ files) under the folder. */
    public static void deleteInvalidFiles(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().equals("__MACOSX") || file.getName().startsWith("._")) {
                AudioUtil.deleteFile(null, file.getPath());
            } else if (file.isDirectory()) {
                deleteInvalidFiles(file.getPath());
            }
        }
    }
}
