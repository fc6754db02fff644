/*
 * One secret-key entry with a description, key name, type and value, written to a Parcel field by
 * field in the fixed order desc, key, type, val. newInstance copies the entry, replacing only the
 * fields passed in.
 */
package com.sy.lib_secretkey

import android.os.Parcel
import android.os.Parcelable

data class SecretKeyBean(
    val desc: String,
    val key: String,
    val type: Int,
    val `val`: String
) : Parcelable {
    fun newInstance(
        desc: String = this.desc,
        key: String = this.key,
        type: Int = this.type,
        `val`: String = this.`val`
    ): SecretKeyBean {
        return SecretKeyBean(desc, key, type, `val`)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(key)
        dest.writeInt(type)
        dest.writeString(`val`)
    }

    companion object CREATOR : Parcelable.Creator<SecretKeyBean> {
        override fun createFromParcel(parcel: Parcel): SecretKeyBean {
            // Each readString()!! throws if the slot read holds null, so the read order must match
            // writeToParcel.
            return SecretKeyBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SecretKeyBean?> {
            return arrayOfNulls(size)
        }
    }
}
