/*
 * Carries a size id and its list of integer quantities across Android parcels. writeToParcel
 * writes the id, then the list length, then each integer, and the private constructor that CREATOR
 * calls reads them back in that same order.
 */
package com.garvezo.domain.model.product.product_fragment_graphql.model

import android.os.Parcel
import android.os.Parcelable

data class AvailableQuantity(
    val sizeId: String,
    val quantity: List<Int>,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<Int>().apply {
            // The length prefix sets how many integers follow, so a zero count gives an empty
            // list.
            val size = parcel.readInt()
            for (i in 0..<size) {
                add(parcel.readInt())
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sizeId)
        parcel.writeInt(quantity.size)
        quantity.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableQuantity> {
        override fun createFromParcel(parcel: Parcel): AvailableQuantity {
            return AvailableQuantity(parcel)
        }

        override fun newArray(size: Int): Array<AvailableQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
