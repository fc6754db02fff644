// Stand-in for the video-editor SDK's APNG frame (the HMS Video Editor SDK is not served): the frame as a
// standalone PNG, its offset on the canvas and its delay fraction in seconds.
package com.huawei.hms.videoeditor.sdk.download;

public class ApngFrame {
    private final byte[] data;
    private final int offsetX;
    private final int offsetY;
    private final int delayNumerator;
    private final int delayDenominator;

    ApngFrame(byte[] data, int offsetX, int offsetY, int delayNumerator, int delayDenominator) {
        this.data = data;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.delayNumerator = delayNumerator;
        this.delayDenominator = delayDenominator;
    }

    public byte[] getData() {
        return data;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getDelayNumerator() {
        return delayNumerator;
    }

    public int getDelayDenominator() {
        return delayDenominator;
    }
}
