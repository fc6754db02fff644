/*
 * Base for timed keyframes: holds the timestamp, defines draft save and load and copying, and
 * offers linear interpolation helpers that subclasses use to fill their own values from
 * neighbours.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;

public abstract class KeyFrame implements Cloneable {

    protected long timeStamp;

    public KeyFrame(long timestamp) {
        timeStamp = timestamp;
    }

    void toDraft(HVEDataKeyFrame dataKeyFrame) {
        // Subclasses call this first and then overwrite the type with their own value.
        dataKeyFrame.setType(-1);
        dataKeyFrame.setTimeStamp(timeStamp);
    }

    public boolean fromDraft(HVEDataKeyFrame keyFrame) {
        timeStamp = keyFrame.getTimeStamp();
        return true;
    }

    public abstract void interpolate(KeyFrame previous, KeyFrame next);

    public static int interpolateInt(long position, long min, long max, int minVal, int maxVal) {
        // Equal bounds return minVal, which avoids dividing by zero. Positions outside min..max
        // are not clamped and extrapolate.
        if (min == max) {
            return minVal;
        }

        // Integer division truncates: position 5 between 0 and 10 with values 0 to 3 gives 15 / 10
        // = 1.
        return (int) (minVal + (position - min) * (maxVal - minVal) / (max - min));
    }

    public static long interpolateLong(long position, long min, long max, long minVal, long maxVal) {
        if (min == max) {
            return minVal;
        }
        // Multiplies the value span by the offset before dividing, so precision is kept until the
        // final integer division.
        return minVal + (maxVal - minVal) * (position - min) / (max - min);
    }

    public static float interpolateFloat(long position, long min, long max, float minVal, float maxVal) {
        if (min == max) {
            return minVal;
        }
        // Divides in double so fractional steps are kept before narrowing to float.
        return (float) (minVal + (position - min) * (maxVal - minVal) / (double) (max - min));
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timestamp) {
        this.timeStamp = timestamp;
    }

    public void copyFrom(KeyFrame from) {
        this.timeStamp = from.timeStamp;
    }

    public enum KeyFrameMode {
        MANUAL, AUTO
    }
}
