/*
 * Holds three integer settings that cannot change after construction. It can be built with a
 * no-argument default, with explicit values, or from a Parcel. Fields are written to and read from
 * the Parcel in the same order: switch, times, start switch.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 激励广告模式
 */
public class IncentiveModeConfigEntity implements Parcelable {
    private final int incentiveSwitch;              //激励广告开关
    private final int incentiveTimes;               //视频播放次数
    private final int incentiveStartSwitch;         //启动页类激励化设置

    /**
     * The defaults are switch 3, times 0 and start switch 0. These apply to every instance built
     * without arguments.
     */
    public IncentiveModeConfigEntity() {
        this.incentiveSwitch = 3;
        this.incentiveTimes = 0;
        this.incentiveStartSwitch = 0;
    }

    public IncentiveModeConfigEntity(int incentiveSwitch, int incentiveTimes, int incentiveStartSwitch) {
        this.incentiveSwitch = incentiveSwitch;
        this.incentiveTimes = incentiveTimes;
        this.incentiveStartSwitch = incentiveStartSwitch;
    }

    /**
     * Must read the ints in the same order writeToParcel writes them. The final fields can be
     * assigned here because this is a constructor.
     */
    protected IncentiveModeConfigEntity(Parcel in) {
        incentiveSwitch = in.readInt();
        incentiveTimes = in.readInt();
        incentiveStartSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(incentiveSwitch);
        dest.writeInt(incentiveTimes);
        dest.writeInt(incentiveStartSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IncentiveModeConfigEntity> CREATOR = new Creator<IncentiveModeConfigEntity>() {
        @Override
        public IncentiveModeConfigEntity createFromParcel(Parcel in) {
            return new IncentiveModeConfigEntity(in);
        }

        @Override
        public IncentiveModeConfigEntity[] newArray(int size) {
            return new IncentiveModeConfigEntity[size];
        }
    };

    public int getIncentiveSwitch() {
        return incentiveSwitch;
    }

    public int getIncentiveTimes() {
        return incentiveTimes;
    }

    public int getIncentiveStartSwitch() {
        return incentiveStartSwitch;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from the Parcel; this order has no effect on the
        // Parcel format.
        return "IncentiveModeConfigEntity{" +
                "incentiveStartSwitch=" + incentiveStartSwitch +
                ", incentiveSwitch=" + incentiveSwitch +
                ", incentiveTimes=" + incentiveTimes +
                '}';
    }
}
