/*
 * Carries two nullable Integer settings through Android Parcels and keeps null distinct from any
 * number. Each field is written as a presence byte followed, when set, by its int, and the
 * constructor reads them back in the same order.
 */
package com.zaltabex.libbasecoreui.baseswitch.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTemplateEntity implements Parcelable {

    /**
     * Boxed Integer rather than int so that an absent value stays null. The getters return it
     * unconverted, so callers that unbox it must handle null.
     */
    private Integer pay_template,pay_check_point;

    /**
     * This Parcel constructor is the only one, so code outside this package and its subclasses
     * gets instances through CREATOR.
     */
    protected VipTemplateEntity(Parcel in) {
        if (in.readByte() == 0) {
            pay_template = null;
        } else {
            pay_template = in.readInt();
        }
        if (in.readByte() == 0) {
            pay_check_point = null;
        } else {
            pay_check_point = in.readInt();
        }
    }

    public static final Creator<VipTemplateEntity> CREATOR = new Creator<VipTemplateEntity>() {
        @Override
        public VipTemplateEntity createFromParcel(Parcel in) {
            return new VipTemplateEntity(in);
        }

        @Override
        public VipTemplateEntity[] newArray(int size) {
            return new VipTemplateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte alone marks null, while a 1 byte followed by the int marks a value; for
        // example, 5 is written as 1 then 5.
        if (pay_template == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pay_template);
        }
        if (pay_check_point == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pay_check_point);
        }
    }

    public Integer getPay_template() {
        return pay_template;
    }

    public void setPay_template(Integer pay_template) {
        this.pay_template = pay_template;
    }

    public Integer getPay_check_point() {
        return pay_check_point;
    }

    public void setPay_check_point(Integer pay_check_point) {
        this.pay_check_point = pay_check_point;
    }

}
