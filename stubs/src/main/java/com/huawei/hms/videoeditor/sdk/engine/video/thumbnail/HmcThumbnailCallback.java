// Stand-in for the video-editor SDK's thumbnail callback (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;

public interface HmcThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timestamp);
}
