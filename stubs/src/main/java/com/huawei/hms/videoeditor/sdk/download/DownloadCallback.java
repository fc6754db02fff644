// Stand-in for the video-editor SDK's download callback contract (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

import java.io.File;
import java.io.IOException;

public interface DownloadCallback {
    /** The file is downloaded (and checked and decrypted). */
    void onDownloadSuccess(File file) throws IOException;

    void onDownloadFailed(Exception exception);

    void onProgressUpdate(int progress);

    /** The material is ready at the path (unpacked when it was an archive). */
    void onDecompressionSuccess(String path);
}
