/*
 * Holds per-channel payment-plan values and free-use counts for five functions as raw strings, and
 * moves them through Android Parcels. Each getter converts its string to an int on demand,
 * treating null or empty as 0. The Parcel constructor and writeToParcel share one fixed field
 * order: the seven payment fields first, then function1Times through function5Times.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PayAndMultiFunEntity implements Parcelable {

    /**
     * Stored as text, so the setters accept any string. A non-numeric value is kept until its
     * getter is called, and that call then throws.
     */
    private String YYBPAY; //应用宝支付方案
    private String OPPOPAY; //OPPO支付方案
    private String VIVOPAY; //VIVO支付方案
    private String HUAWEIPAY; //华为支付方案
    private String XIAOMIPAY; //小米支付方案
    private String HONORPAY; //荣耀支付方案
    private String OTHERPAY; //其他渠道支付方案

    /**
     * The counts are parsed by their getters, so an unset count reads as 0, the same as "0".
     */
    private String function1Times; //多功能1免费使用次数
    private String function2Times; //多功能2免费使用次数
    private String function3Times; //多功能3免费使用次数
    private String function4Times; //多功能4免费使用次数
    private String function5Times; //多功能5免费使用次数

    public PayAndMultiFunEntity() {
    }

    /**
     * Must mirror writeToParcel field for field. All twelve values are strings, so reordering one
     * side does not fail but quietly assigns values to the wrong fields.
     */
    protected PayAndMultiFunEntity(Parcel in) {
        YYBPAY = in.readString();
        OPPOPAY = in.readString();
        VIVOPAY = in.readString();
        HUAWEIPAY = in.readString();
        XIAOMIPAY = in.readString();
        HONORPAY = in.readString();
        OTHERPAY = in.readString();
        function1Times = in.readString();
        function2Times = in.readString();
        function3Times = in.readString();
        function4Times = in.readString();
        function5Times = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example an Intent extra or Bundle entry
     * written with writeToParcel.
     */
    public static final Creator<PayAndMultiFunEntity> CREATOR = new Creator<PayAndMultiFunEntity>() {
        @Override
        public PayAndMultiFunEntity createFromParcel(Parcel in) {
            return new PayAndMultiFunEntity(in);
        }

        @Override
        public PayAndMultiFunEntity[] newArray(int size) {
            return new PayAndMultiFunEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(YYBPAY);
        dest.writeString(OPPOPAY);
        dest.writeString(VIVOPAY);
        dest.writeString(HUAWEIPAY);
        dest.writeString(XIAOMIPAY);
        dest.writeString(HONORPAY);
        dest.writeString(OTHERPAY);
        dest.writeString(function1Times);
        dest.writeString(function2Times);
        dest.writeString(function3Times);
        dest.writeString(function4Times);
        dest.writeString(function5Times);
    }

    /**
     * Null or "" returns 0; otherwise the trimmed text is parsed, so " 2 " gives 2. "2.0", "  "
     * and any value above Integer.MAX_VALUE throw NumberFormatException. Every int getter in this
     * class uses the same steps.
     */
    public int getYYBPAY() {
        if (TextUtils.isEmpty(YYBPAY)) {
            return 0;
        }
        return Integer.parseInt(YYBPAY.trim());
    }

    public void setYYBPAY(String YYBPAY) {
        this.YYBPAY = YYBPAY;
    }

    public int getOPPOPAY() {
        if (TextUtils.isEmpty(OPPOPAY)) {
            return 0;
        }
        return Integer.parseInt(OPPOPAY.trim());
    }

    public void setOPPOPAY(String OPPOPAY) {
        this.OPPOPAY = OPPOPAY;
    }

    public int getVIVOPAY() {
        if (TextUtils.isEmpty(VIVOPAY)) {
            return 0;
        }
        return Integer.parseInt(VIVOPAY.trim());
    }

    public void setVIVOPAY(String VIVOPAY) {
        this.VIVOPAY = VIVOPAY;
    }

    public int getHUAWEIPAY() {
        if (TextUtils.isEmpty(HUAWEIPAY)) {
            return 0;
        }
        return Integer.parseInt(HUAWEIPAY.trim());
    }

    public void setHUAWEIPAY(String HUAWEIPAY) {
        this.HUAWEIPAY = HUAWEIPAY;
    }

    public int getXIAOMIPAY() {
        if (TextUtils.isEmpty(XIAOMIPAY)) {
            return 0;
        }
        return Integer.parseInt(XIAOMIPAY.trim());
    }

    public void setXIAOMIPAY(String XIAOMIPAY) {
        this.XIAOMIPAY = XIAOMIPAY;
    }

    public int getHONORPAY() {
        if (TextUtils.isEmpty(HONORPAY)) {
            return 0;
        }
        return Integer.parseInt(HONORPAY.trim());
    }

    public void setHONORPAY(String HONORPAY) {
        this.HONORPAY = HONORPAY;
    }

    public int getOTHERPAY() {
        if (TextUtils.isEmpty(OTHERPAY)) {
            return 0;
        }
        return Integer.parseInt(OTHERPAY.trim());
    }

    public void setOTHERPAY(String OTHERPAY) {
        this.OTHERPAY = OTHERPAY;
    }

    /**
     * For example, "3" gives 3 and null gives 0. No bound is checked, so "-1" comes back as -1.
     */
    public int getFunction1Times() {
        if (TextUtils.isEmpty(function1Times)) {
            return 0;
        }
        return Integer.parseInt(function1Times.trim());
    }

    /**
     * Stores the string untouched, so passing "" or null makes getFunction1Times read 0 again.
     */
    public void setFunction1Times(String function1Times) {
        this.function1Times = function1Times;
    }

    public int getFunction2Times() {
        if (TextUtils.isEmpty(function2Times)) {
            return 0;
        }
        return Integer.parseInt(function2Times.trim());
    }

    public void setFunction2Times(String function2Times) {
        this.function2Times = function2Times;
    }

    public int getFunction3Times() {
        if (TextUtils.isEmpty(function3Times)) {
            return 0;
        }
        return Integer.parseInt(function3Times.trim());
    }

    public void setFunction3Times(String function3Times) {
        this.function3Times = function3Times;
    }

    public int getFunction4Times() {
        if (TextUtils.isEmpty(function4Times)) {
            return 0;
        }
        return Integer.parseInt(function4Times.trim());
    }

    public void setFunction4Times(String function4Times) {
        this.function4Times = function4Times;
    }

    public int getFunction5Times() {
        if (TextUtils.isEmpty(function5Times)) {
            return 0;
        }
        return Integer.parseInt(function5Times.trim());
    }

    public void setFunction5Times(String function5Times) {
        this.function5Times = function5Times;
    }

    @Override
    public String toString() {
        return "PayAndMultiFunEntity{" +
                "YYBPAY=" + YYBPAY +
                ", OPPOPAY=" + OPPOPAY +
                ", VIVOPAY=" + VIVOPAY +
                ", HUAWEIPAY=" + HUAWEIPAY +
                ", XIAOMIPAY=" + XIAOMIPAY +
                ", HONORPAY=" + HONORPAY +
                ", OTHERPAY=" + OTHERPAY +
                ", function1Times=" + function1Times +
                ", function2Times=" + function2Times +
                ", function3Times=" + function3Times +
                ", function4Times=" + function4Times +
                ", function5Times=" + function5Times +
                '}';
    }
}
