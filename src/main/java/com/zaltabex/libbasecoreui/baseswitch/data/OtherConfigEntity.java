/*
 * Holds per-channel configuration values as raw strings, along with a free-text remark and a list
 * of CustomDataEntity items, and carries them across Android Parcels. Setters store strings
 * unchanged. The int getters parse them on every call and map null or empty to 0. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, with the typed list
 * last.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class OtherConfigEntity implements Parcelable {

    /**
     * Every value field except REMARK is kept as text and converted by its getter. Any string,
     * including non-numeric text, can therefore be stored without error and only fails when it is
     * read.
     */
    private String HW;
    private String YYB;
    private String OPPO;
    private String VIVO;
    private String XIAOMI;
    private String REMARK;
    private String HONOR; //荣耀开关
    private String OTHER; //其他渠道开关
    private String HWSwitch;
    private String YYBSwitch;
    private String OPPOSwitch;
    private String VIVOSwitch;
    private String XIAOMISwitch;
    private String HONORSwitch;
    private String OTHERSwitch;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * as null rather than as an empty list.
     */
    private List<CustomDataEntity> customDataList;//平台自定义数据

    /**
     * Leaves every field null, so each int getter returns 0 and getCustomDataList returns null
     * until the setters run.
     */
    public OtherConfigEntity() {
    }

    /**
     * Parcel values carry no names, so this sequence must match writeToParcel line for line.
     * Swapping two reads makes each getter return the other field's value without any error.
     */
    protected OtherConfigEntity(Parcel in) {
        HW = in.readString();
        YYB = in.readString();
        OPPO = in.readString();
        VIVO = in.readString();
        XIAOMI = in.readString();
        REMARK = in.readString();
        HONOR = in.readString();
        OTHER = in.readString();
        HWSwitch = in.readString();
        YYBSwitch = in.readString();
        OPPOSwitch = in.readString();
        VIVOSwitch = in.readString();
        XIAOMISwitch = in.readString();
        HONORSwitch = in.readString();
        OTHERSwitch = in.readString();
        customDataList = in.createTypedArrayList(CustomDataEntity.CREATOR);
    }

    public static final Creator<OtherConfigEntity> CREATOR = new Creator<OtherConfigEntity>() {
        @Override
        public OtherConfigEntity createFromParcel(Parcel in) {
            return new OtherConfigEntity(in);
        }

        @Override
        public OtherConfigEntity[] newArray(int size) {
            return new OtherConfigEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HW);
        dest.writeString(YYB);
        dest.writeString(OPPO);
        dest.writeString(VIVO);
        dest.writeString(XIAOMI);
        dest.writeString(REMARK);
        dest.writeString(HONOR);
        dest.writeString(OTHER);
        dest.writeString(HWSwitch);
        dest.writeString(YYBSwitch);
        dest.writeString(OPPOSwitch);
        dest.writeString(VIVOSwitch);
        dest.writeString(XIAOMISwitch);
        dest.writeString(HONORSwitch);
        dest.writeString(OTHERSwitch);
        // Must stay last to match the constructor, and each element is written through
        // CustomDataEntity's own writeToParcel.
        dest.writeTypedList(customDataList);
    }

    /**
     * Parses on every call. Null or "" gives 0, and " 1 " is trimmed to "1" and gives 1. "abc", a
     * whitespace-only "  " (trimmed to "") and "2147483648" (above Integer.MAX_VALUE) throw
     * NumberFormatException. The other int getters below follow the same steps.
     */
    public int getHW() {
        if (TextUtils.isEmpty(HW)) {
            return 0;
        }
        return Integer.parseInt(HW.trim());
    }

    public void setHW(String HW) {
        this.HW = HW;
    }

    public int getYYB() {
        if (TextUtils.isEmpty(YYB)) {
            return 0;
        }
        return Integer.parseInt(YYB.trim());
    }

    public void setYYB(String YYB) {
        this.YYB = YYB;
    }

    public int getOPPO() {
        if (TextUtils.isEmpty(OPPO)) {
            return 0;
        }
        return Integer.parseInt(OPPO.trim());
    }

    public void setOPPO(String OPPO) {
        this.OPPO = OPPO;
    }

    public int getVIVO() {
        if (TextUtils.isEmpty(VIVO)) {
            return 0;
        }
        return Integer.parseInt(VIVO.trim());
    }

    public void setVIVO(String VIVO) {
        this.VIVO = VIVO;
    }

    public int getXIAOMI() {
        if (TextUtils.isEmpty(XIAOMI)) {
            return 0;
        }
        return Integer.parseInt(XIAOMI.trim());
    }

    public void setXIAOMI(String XIAOMI) {
        this.XIAOMI = XIAOMI;
    }

    /**
     * Unlike the other getters, returns the stored string as is, possibly null, without trimming
     * or parsing.
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public int getHONOR() {
        if (TextUtils.isEmpty(HONOR)) {
            return 0;
        }
        return Integer.parseInt(HONOR.trim());
    }

    public void setHONOR(String HONOR) {
        this.HONOR = HONOR;
    }

    public int getOTHER() {
        if (TextUtils.isEmpty(OTHER)) {
            return 0;
        }
        return Integer.parseInt(OTHER.trim());
    }

    public void setOTHER(String OTHER) {
        this.OTHER = OTHER;
    }

    /**
     * Parsed the same way as getHW, so an unset switch reads as 0, which cannot be told apart from
     * an explicit "0".
     */
    public int getHWSwitch() {
        if (TextUtils.isEmpty(HWSwitch)) {
            return 0;
        }
        return Integer.parseInt(HWSwitch.trim());
    }

    public void setHWSwitch(String HWSwitch) {
        this.HWSwitch = HWSwitch;
    }

    public int getYYBSwitch() {
        if (TextUtils.isEmpty(YYBSwitch)) {
            return 0;
        }
        return Integer.parseInt(YYBSwitch.trim());
    }

    public void setYYBSwitch(String YYBSwitch) {
        this.YYBSwitch = YYBSwitch;
    }

    public int getOPPOSwitch() {
        if (TextUtils.isEmpty(OPPOSwitch)) {
            return 0;
        }
        return Integer.parseInt(OPPOSwitch.trim());
    }

    public void setOPPOSwitch(String OPPOSwitch) {
        this.OPPOSwitch = OPPOSwitch;
    }

    public int getVIVOSwitch() {
        if (TextUtils.isEmpty(VIVOSwitch)) {
            return 0;
        }
        return Integer.parseInt(VIVOSwitch.trim());
    }

    public void setVIVOSwitch(String VIVOSwitch) {
        this.VIVOSwitch = VIVOSwitch;
    }

    public int getXIAOMISwitch() {
        if (TextUtils.isEmpty(XIAOMISwitch)) {
            return 0;
        }
        return Integer.parseInt(XIAOMISwitch.trim());
    }

    public void setXIAOMISwitch(String XIAOMISwitch) {
        this.XIAOMISwitch = XIAOMISwitch;
    }

    public int getHONORSwitch() {
        if (TextUtils.isEmpty(HONORSwitch)) {
            return 0;
        }
        return Integer.parseInt(HONORSwitch.trim());
    }

    public void setHONORSwitch(String HONORSwitch) {
        this.HONORSwitch = HONORSwitch;
    }

    public int getOTHERSwitch() {
        if (TextUtils.isEmpty(OTHERSwitch)) {
            return 0;
        }
        return Integer.parseInt(OTHERSwitch.trim());
    }

    public void setOTHERSwitch(String OTHERSwitch) {
        this.OTHERSwitch = OTHERSwitch;
    }

    /**
     * Returns the stored reference itself, so changes to the returned list show up in this object
     * and in any later parcelling.
     */
    public List<CustomDataEntity> getCustomDataList() {
        return customDataList;
    }

    public void setCustomDataList(List<CustomDataEntity> customDataList) {
        this.customDataList = customDataList;
    }

}
