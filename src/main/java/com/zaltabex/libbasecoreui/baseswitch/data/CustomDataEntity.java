/*
 * Carries one key/value pair across a Parcel. The protected constructor reads the two strings in
 * the same order that writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One platform-defined entry of OtherConfigEntity's customDataList: a key and its value.
 */
public class CustomDataEntity implements Parcelable {

    private String key;
    private String value;

    /**
     * Reads key first and then value. This order must match writeToParcel, or the two fields come
     * back swapped.
     */
    protected CustomDataEntity(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomDataEntity> CREATOR = new Creator<CustomDataEntity>() {
        @Override
        public CustomDataEntity createFromParcel(Parcel in) {
            return new CustomDataEntity(in);
        }

        @Override
        public CustomDataEntity[] newArray(int size) {
            return new CustomDataEntity[size];
        }
    };
}
