/*
 * Server response envelope with a code, nested Data, message and request id. Data is written in
 * the middle of the stream, so its CREATOR must consume exactly what its writeToParcel produced
 * before msg and request_id are read.
 */
package com.sy.lib_secretkey

import android.os.Parcel
import android.os.Parcelable

data class SecretKeyEntity(
    val code: Int,
    val data: Data,
    val msg: String,
    val request_id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        data.writeToParcel(dest, flags)
        dest.writeString(msg)
        dest.writeString(request_id)
    }

    companion object CREATOR : Parcelable.Creator<SecretKeyEntity> {
        override fun createFromParcel(parcel: Parcel): SecretKeyEntity {
            return SecretKeyEntity(
                parcel.readInt(),
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SecretKeyEntity?> {
            return arrayOfNulls(size)
        }
    }
}
