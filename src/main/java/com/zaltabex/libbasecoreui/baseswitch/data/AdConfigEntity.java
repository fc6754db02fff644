/*
 * Holds one set of ad ids plus five per-store values, and can be written to and read from an
 * Android Parcel. The raw strings are kept exactly as given; the getters normalise them, turning
 * the five store values into ints and cleaning up the id strings. The Parcel constructor and
 * writeToParcel must list the fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AdConfigEntity implements Parcelable {
    /**
     * These five fields hold numbers as text. The getters parse them and the setters keep the raw
     * string.
     */
    private String YYBAD;
    private String OPPOAD;
    private String VIVOAD;
    private String HUAWEIAD;
    private String XIAOMIAD;
    private String bannerId;                 //banner广告id
    private String openScreenId;             //开屏广告id
    private String imformationID;            //信息流广告id
    private String IncentiveVideoId;         //激励视频广告id
    private String DrawImformationID;        //draw类信息流广告id
    private String fullScreenVideoId;        //全屏视频广告id
    private String oldInsertScreenId;        //老插屏广告id
    private String newInsertFullScreenId;    //新插屏广告id ---- 全屏
    private String newInsertHalfScreenId;    //新插屏广告id ---- 半屏
    private String APPID;                    //广告appid

    /**
     * Leaves every field null, so each numeric getter returns 0 and each id getter returns ""
     * until the setters are called.
     */
    public AdConfigEntity() {
    }

    /**
     * Reads the fifteen strings in exactly the order writeToParcel writes them. Adding, removing
     * or reordering a field means changing both methods together; otherwise every later field
     * shifts into the wrong slot.
     */
    protected AdConfigEntity(Parcel in) {
        YYBAD = in.readString();
        OPPOAD = in.readString();
        VIVOAD = in.readString();
        HUAWEIAD = in.readString();
        XIAOMIAD = in.readString();
        bannerId = in.readString();
        openScreenId = in.readString();
        imformationID = in.readString();
        IncentiveVideoId = in.readString();
        DrawImformationID = in.readString();
        fullScreenVideoId = in.readString();
        oldInsertScreenId = in.readString();
        newInsertFullScreenId = in.readString();
        newInsertHalfScreenId = in.readString();
        APPID = in.readString();
    }

    /**
     * Required by Parcelable: Android uses it to rebuild single instances and arrays of this type
     * from a Parcel.
     */
    public static final Creator<AdConfigEntity> CREATOR = new Creator<AdConfigEntity>() {
        @Override
        public AdConfigEntity createFromParcel(Parcel in) {
            return new AdConfigEntity(in);
        }

        @Override
        public AdConfigEntity[] newArray(int size) {
            return new AdConfigEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written, so there are no content flags to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are written too. writeString accepts null and readString returns it, so a null
     * survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(YYBAD);
        dest.writeString(OPPOAD);
        dest.writeString(VIVOAD);
        dest.writeString(HUAWEIAD);
        dest.writeString(XIAOMIAD);
        dest.writeString(bannerId);
        dest.writeString(openScreenId);
        dest.writeString(imformationID);
        dest.writeString(IncentiveVideoId);
        dest.writeString(DrawImformationID);
        dest.writeString(fullScreenVideoId);
        dest.writeString(oldInsertScreenId);
        dest.writeString(newInsertFullScreenId);
        dest.writeString(newInsertHalfScreenId);
        dest.writeString(APPID);
    }

    public int getYYBAD() {
        // A null or empty value gives 0. Anything else is trimmed and parsed, so " 2 " gives 2.
        // Text that is not an integer, such as "a", makes Integer.parseInt throw
        // NumberFormatException. The other four store getters follow the same rule.
        return TextUtils.isEmpty(YYBAD) ? 0 : Integer.parseInt(YYBAD.trim());
    }

    public void setYYBAD(String YYBAD) {
        this.YYBAD = YYBAD;
    }

    public int getOPPOAD() {
        return TextUtils.isEmpty(OPPOAD) ? 0 : Integer.parseInt(OPPOAD.trim());
    }

    public void setOPPOAD(String OPPOAD) {
        this.OPPOAD = OPPOAD;
    }

    public int getVIVOAD() {
        return TextUtils.isEmpty(VIVOAD) ? 0 : Integer.parseInt(VIVOAD.trim());
    }

    public void setVIVOAD(String VIVOAD) {
        this.VIVOAD = VIVOAD;
    }

    public int getHUAWEIAD() {
        return TextUtils.isEmpty(HUAWEIAD) ? 0 : Integer.parseInt(HUAWEIAD.trim());
    }

    public void setHUAWEIAD(String HUAWEIAD) {
        this.HUAWEIAD = HUAWEIAD;
    }

    public int getXIAOMIAD() {
        return TextUtils.isEmpty(XIAOMIAD) ? 0 : Integer.parseInt(XIAOMIAD.trim());
    }

    public void setXIAOMIAD(String XIAOMIAD) {
        this.XIAOMIAD = XIAOMIAD;
    }

    public String getBannerId() {
        // Null, empty and the literal text "null" all give "". Any other value is trimmed, so "
        // 945 " gives "945". The "null" check runs before trimming, so " null " gives "null".
        // Every id getter below follows the same rule.
        return (TextUtils.isEmpty(bannerId) || TextUtils.equals("null", bannerId)) ? "" : bannerId.trim();
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getOpenScreenId() {
        return (TextUtils.isEmpty(openScreenId) || TextUtils.equals("null", openScreenId)) ? "" : openScreenId.trim();
    }

    public void setOpenScreenId(String openScreenId) {
        this.openScreenId = openScreenId;
    }

    public String getImformationID() {
        return (TextUtils.isEmpty(imformationID) || TextUtils.equals("null", imformationID)) ? "" : imformationID.trim();
    }

    public void setImformationID(String imformationID) {
        this.imformationID = imformationID;
    }

    public String getIncentiveVideoId() {
        return (TextUtils.isEmpty(IncentiveVideoId) || TextUtils.equals("null", IncentiveVideoId)) ? "" : IncentiveVideoId.trim();
    }

    public void setIncentiveVideoId(String incentiveVideoId) {
        IncentiveVideoId = incentiveVideoId;
    }

    public String getDrawImformationID() {
        return (TextUtils.isEmpty(DrawImformationID) || TextUtils.equals("null", DrawImformationID)) ? "" : DrawImformationID.trim();
    }

    public void setDrawImformationID(String drawImformationID) {
        DrawImformationID = drawImformationID;
    }

    public String getFullScreenVideoId() {
        return (TextUtils.isEmpty(fullScreenVideoId) || TextUtils.equals("null", fullScreenVideoId)) ? "" : fullScreenVideoId.trim();
    }

    public void setFullScreenVideoId(String fullScreenVideoId) {
        this.fullScreenVideoId = fullScreenVideoId;
    }

    public String getOldInsertScreenId() {
        return (TextUtils.isEmpty(oldInsertScreenId) || TextUtils.equals("null", oldInsertScreenId)) ? "" : oldInsertScreenId.trim();
    }

    public void setOldInsertScreenId(String oldInsertScreenId) {
        this.oldInsertScreenId = oldInsertScreenId;
    }

    public String getNewInsertFullScreenId() {
        return (TextUtils.isEmpty(newInsertFullScreenId) || TextUtils.equals("null", newInsertFullScreenId)) ? "" : newInsertFullScreenId.trim();
    }

    public void setNewInsertFullScreenId(String newInsertFullScreenId) {
        this.newInsertFullScreenId = newInsertFullScreenId;
    }

    public String getNewInsertHalfScreenId() {
        return (TextUtils.isEmpty(newInsertHalfScreenId) || TextUtils.equals("null", newInsertHalfScreenId)) ? "" : newInsertHalfScreenId.trim();
    }

    public void setNewInsertHalfScreenId(String newInsertHalfScreenId) {
        this.newInsertHalfScreenId = newInsertHalfScreenId;
    }

    public String getAPPID() {
        return (TextUtils.isEmpty(APPID) || TextUtils.equals("null", APPID)) ? "" : APPID.trim();
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    @Override
    public String toString() {
        // Prints the raw stored fields rather than the getter results, so values like " 2 " or
        // "null" appear exactly as they were set. The five store values are printed without
        // quotes.
        return "AdConfigEntity{" +
                "YYBAD=" + YYBAD +
                ", OPPOAD=" + OPPOAD +
                ", VIVOAD=" + VIVOAD +
                ", HUAWEIAD=" + HUAWEIAD +
                ", XIAOMIAD=" + XIAOMIAD +
                ", bannerId='" + bannerId + '\'' +
                ", openScreenId='" + openScreenId + '\'' +
                ", imformationID='" + imformationID + '\'' +
                ", IncentiveVideoId='" + IncentiveVideoId + '\'' +
                ", DrawImformationID='" + DrawImformationID + '\'' +
                ", fullScreenVideoId='" + fullScreenVideoId + '\'' +
                ", oldInsertScreenId='" + oldInsertScreenId + '\'' +
                ", newInsertFullScreenId='" + newInsertFullScreenId + '\'' +
                ", newInsertHalfScreenId='" + newInsertHalfScreenId + '\'' +
                ", APPID='" + APPID + '\'' +
                '}';
    }
}
