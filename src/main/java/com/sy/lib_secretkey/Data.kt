/*
 * Holds a list of secret-key entries plus a total count, and writes them to a Parcel by hand: list
 * size, each entry, then total. CREATOR reads back in exactly that order, so writer and reader
 * must change together.
 */
package com.sy.lib_secretkey

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val list: List<SecretKeyBean>,
    val total: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (listBean in list) {
            listBean.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // The size prefix written first says how many entries follow before the total.
            val listSize = parcel.readInt()
            val list = ArrayList<SecretKeyBean>(listSize)
            for (i in 0 until listSize) {
                list.add(SecretKeyBean.CREATOR.createFromParcel(parcel))
            }
            val total = parcel.readInt()
            return Data(list, total)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
