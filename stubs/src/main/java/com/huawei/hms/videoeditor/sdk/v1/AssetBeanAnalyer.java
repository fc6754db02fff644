// Stand-in for the video-editor SDK's material folder reader (the HMS Video Editor SDK is not served): the
// asset file of a material folder is its first file.
package com.huawei.hms.videoeditor.sdk.v1;

import java.io.File;
import java.util.Arrays;

public final class AssetBeanAnalyer {
    private final String path;

    private AssetBeanAnalyer(String path) {
        this.path = path;
    }

    public static AssetBeanAnalyer create(String path) {
        return new AssetBeanAnalyer(path);
    }

    /** For a folder, its first file by name; otherwise the path itself. */
    public String getAssetPath() {
        File[] files = path == null ? null : new File(path).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return path;
        }
        Arrays.sort(files);
        return files[0].getPath();
    }
}
