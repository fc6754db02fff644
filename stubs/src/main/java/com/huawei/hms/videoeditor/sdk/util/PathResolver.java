// Stand-in for the video-editor SDK's path resolver (the HMS Video Editor SDK is not served): file:// URIs
// become paths, anything else is kept.
package com.huawei.hms.videoeditor.sdk.util;

public final class PathResolver {
    private PathResolver() {
    }

    public static String resolve(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
