// Stand-in for the video-editor SDK's material detail request (the HMS Video Editor SDK is not served): the
// downloader its answer goes to.
package com.huawei.hms.videoeditor.sdk.download;

public class MaterialDetailRequest {
    final MaterialDownloader downloader;

    public MaterialDetailRequest(MaterialDownloader downloader) {
        this.downloader = downloader;
    }
}
