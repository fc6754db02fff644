// Stand-in for the video-editor SDK's finished download (the HMS Video Editor SDK is not served): URL, file and size.
package com.huawei.hms.videoeditor.common.network.download;

import java.io.File;

public class DownloadInfo {
    private final String url;
    private final File file;
    private final long size;

    DownloadInfo(String url, File file, long size) {
        this.url = url;
        this.file = file;
        this.size = size;
    }

    @Override
    public String toString() {
        return "DownloadInfo{url='" + url + "', file=" + file + ", size=" + size + '}';
    }
}
