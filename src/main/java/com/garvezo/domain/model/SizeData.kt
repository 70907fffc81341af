/*
 * Holds one product size entry with its stock and prices, and carries it between components as a
 * Parcelable. Serialization is written by hand. createFromParcel must read fields in exactly the
 * order writeToParcel writes them, or every following value is misread.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SizeData (
        val maxQuantity: Int?,
        val productId: Int,
        val size: String,
        val stock: Int?,
        val sellPrice: Double?,
        val publicPrice: Double?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxQuantity)
        }
        // productId and size are non-null, so they are written with no presence flag.
        parcel.writeInt(productId)
        parcel.writeString(size)
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }
        if (sellPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellPrice)
        }
        if (publicPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(publicPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<SizeData> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order. For
         * example, maxQuantity null and productId 5 are read as the ints 0 then 5.
         */
        override fun createFromParcel(parcel: Parcel) = SizeData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        /**
         * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SizeData?> = arrayOfNulls(size)
    }
}
