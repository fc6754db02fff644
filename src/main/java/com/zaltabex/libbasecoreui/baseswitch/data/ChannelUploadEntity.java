/*
 * Carries three boolean flags, named after channels, and moves them through an Android Parcel.
 * Each flag is written as 1 or 0 and read back in the same order: oppo, vivo, xiaomi.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelUploadEntity implements Parcelable {
    private boolean needOppoOperation;
    private boolean needVivoOperation;
    private boolean needXiaomiOperation;


    /**
     * This is the only constructor and it reads from a Parcel, so outside this package and its
     * subclasses, instances come only from CREATOR. Any stored value other than 1 reads back as
     * false.
     */
    protected ChannelUploadEntity(Parcel in) {
        needOppoOperation = in.readInt() == 1;
        needVivoOperation = in.readInt() == 1;
        needXiaomiOperation = in.readInt() == 1;
    }

    public static final Creator<ChannelUploadEntity> CREATOR = new Creator<ChannelUploadEntity>() {
        @Override
        public ChannelUploadEntity createFromParcel(Parcel in) {
            return new ChannelUploadEntity(in);
        }

        @Override
        public ChannelUploadEntity[] newArray(int size) {
            return new ChannelUploadEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the constructor, because a Parcel stores
        // values by position.
        dest.writeInt(needOppoOperation ? 1 : 0);
        dest.writeInt(needVivoOperation ? 1 : 0);
        dest.writeInt(needXiaomiOperation ? 1 : 0);
    }

    public boolean isNeedOppoOperation() {
        return needOppoOperation;
    }

    public void setNeedOppoOperation(boolean needOppoOperation) {
        this.needOppoOperation = needOppoOperation;
    }

    public boolean isNeedVivoOperation() {
        return needVivoOperation;
    }

    public void setNeedVivoOperation(boolean needVivoOperation) {
        this.needVivoOperation = needVivoOperation;
    }

    public boolean isNeedXiaomiOperation() {
        return needXiaomiOperation;
    }

    public void setNeedXiaomiOperation(boolean needXiaomiOperation) {
        this.needXiaomiOperation = needXiaomiOperation;
    }
}
