// Stand-in for the video-editor SDK's visible asset (the HMS Video Editor SDK is not served; nothing is
// drawn here): size, rotation, crop and key frames.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.bean.HVESize;
import com.huawei.hms.videoeditor.sdk.download.KeyFrameHolder;

public abstract class HVEVisibleAsset extends HVEAsset {
    protected final KeyFrameHolder keyFrameHolder = new KeyFrameHolder(this);
    protected int width;
    protected int height;
    protected HVESize size;
    protected float rotation;
    protected HVECut cut;

    protected HVEVisibleAsset(HuaweiVideoEditor editor, int width, int height) {
        super(editor);
        this.width = width;
        this.height = height;
        this.size = new HVESize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public HVESize getSize() {
        return size;
    }

    public float getRotation() {
        return rotation;
    }

    public HVECut getHVECut() {
        return cut;
    }

    public void applyCut(HVECut cut) {
        this.cut = cut;
    }

    public void resetCut(HVECut cut) {
        this.cut = null;
    }

    public void setCutAngle(float angle) {
        this.rotation = angle;
    }

    /** Scales the displayed size by the ratio of the cut's fitted size to the previously displayed one. */
    public void rescaleForCut(float cutWidth, float cutHeight, float displayWidth, float displayHeight) {
        if (size != null && displayWidth > 0 && displayHeight > 0) {
            size = new HVESize(size.width * cutWidth / displayWidth, size.height * cutHeight / displayHeight);
        }
    }

    public KeyFrameHolder getKeyFrameHolder() {
        return keyFrameHolder;
    }
}
