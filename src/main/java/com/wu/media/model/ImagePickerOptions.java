/*
 * Carries the picker's settings across an Intent as a Parcelable. writeToParcel lays the fields
 * out in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. The seven booleans travel packed into one array and the selected items as
 * one serializable list. Only the cache path, video trim path, select mode and camera jump mode
 * have setters.
 */
package com.wu.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wu.media.media.entity.Media;

import java.util.ArrayList;

/**
 * What the media picker is opened with (the "options" extra): where it keeps its copies, the limits
 * of the selection, the select mode and the items already selected.
 */
public class ImagePickerOptions implements Parcelable {
    private String cachePath;
    private String videoTrimPath;
    private int[] cropParams;
    private long maxImageSize;
    private int maxNum;
    private long maxVideoSize;
    private int selectMode;
    private int jumpCameraMode;
    private boolean returnUri;
    private boolean friendCircle;
    private boolean needCrop;
    private boolean needCamera;
    private int maxTime;
    private boolean showTime;
    private boolean selectGift;
    private boolean singlePick;
    private ArrayList<Media> selects;

    /**
     * Reads must follow writeToParcel step for step. A Parcel holds no field names, so reading one
     * value out of place shifts every value after it.
     */
    protected ImagePickerOptions(Parcel in) {
        cachePath = in.readString();
        videoTrimPath = in.readString();
        cropParams = in.createIntArray();
        maxImageSize = in.readLong();
        maxNum = in.readInt();
        maxVideoSize = in.readLong();
        selectMode = in.readInt();
        jumpCameraMode = in.readInt();
        // Positions 0 to 6 follow the order of the array built in writeToParcel; a new flag must
        // take the same index in both places.
        boolean[] flags = in.createBooleanArray();
        returnUri = flags[0];
        friendCircle = flags[1];
        needCrop = flags[2];
        needCamera = flags[3];
        showTime = flags[4];
        selectGift = flags[5];
        singlePick = flags[6];
        maxTime = in.readInt();
        // The list travels as one Serializable, which is why Media implements Serializable; the
        // cast is unchecked.
        selects = (ArrayList<Media>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cachePath);
        dest.writeString(videoTrimPath);
        dest.writeIntArray(cropParams);
        dest.writeLong(maxImageSize);
        dest.writeInt(maxNum);
        dest.writeLong(maxVideoSize);
        dest.writeInt(selectMode);
        dest.writeInt(jumpCameraMode);
        dest.writeBooleanArray(new boolean[]{returnUri, friendCircle, needCrop, needCamera, showTime, selectGift, singlePick});
        dest.writeInt(maxTime);
        dest.writeSerializable(selects);
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel.
     */
    public static final Creator<ImagePickerOptions> CREATOR = new Creator<ImagePickerOptions>() {
        @Override
        public ImagePickerOptions createFromParcel(Parcel in) {
            return new ImagePickerOptions(in);
        }

        @Override
        public ImagePickerOptions[] newArray(int size) {
            return new ImagePickerOptions[size];
        }
    };

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getVideoTrimPath() {
        return videoTrimPath;
    }

    public void setVideoTrimPath(String videoTrimPath) {
        this.videoTrimPath = videoTrimPath;
    }

    /**
     * Returns the stored array itself, so a caller writing to it changes these options.
     */
    public int[] getCropParams() {
        return cropParams;
    }

    public long getMaxImageSize() {
        return maxImageSize;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public long getMaxVideoSize() {
        return maxVideoSize;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setJumpCameraMode(int jumpCameraMode) {
        this.jumpCameraMode = jumpCameraMode;
    }

    public boolean isReturnUri() {
        return returnUri;
    }

    public boolean isFriendCircle() {
        return friendCircle;
    }

    public boolean isNeedCrop() {
        return needCrop;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isSelectGift() {
        return selectGift;
    }

    public boolean isSinglePick() {
        return singlePick;
    }

    /**
     * The same holds for the list: callers share the instance held here.
     */
    public ArrayList<Media> getSelects() {
        return selects;
    }
}
