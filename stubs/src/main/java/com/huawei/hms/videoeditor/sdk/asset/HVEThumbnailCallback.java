// Stand-in for the video-editor SDK's thumbnail callback (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.asset;

import android.graphics.Bitmap;

public interface HVEThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timestamp);

    void onSuccess();
}
