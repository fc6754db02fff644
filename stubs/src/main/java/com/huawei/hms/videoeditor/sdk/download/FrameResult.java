// Stand-in for the video-editor SDK's frame result (the HMS Video Editor SDK is not served): a bitmap and its size.
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;

public class FrameResult {
    private Bitmap bitmap;
    private int width;
    private int height;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
