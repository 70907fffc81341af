/*
 * Holds one size option of a product (quantity limit, ids, prices, size label, stock) and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree on field order. Each nullable number is written as a presence int (0 when null, 1
 * otherwise), followed by its value only when present. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.garvezo.domain.model.product.product_fragment_graphql.model

import android.os.Parcel
import android.os.Parcelable

data class SizeData(
    val maxQuantity: Int?,
    val productId: Int?,
    val publicPrice: Double?,
    val sellPrice: Double?,
    val size: String?,
    val stock: Int?
):  Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 yields null without reading a
     * value, so adding or reordering a field means changing both sides together.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: maxQuantity = 5 and productId = null write 1, 5, then 0, before publicPrice begins.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxQuantity == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(maxQuantity)
        }

        if (productId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }

        if (publicPrice ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(publicPrice)
        }

        if (sellPrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(sellPrice)
        }

        // size has no presence flag because writeString and readString carry null themselves.
        parcel.writeString(size)
        if (stock == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }

    }

    companion object CREATOR : Parcelable.Creator<SizeData> {
        override fun createFromParcel(parcel: Parcel): SizeData {
            return SizeData(parcel)
        }

        override fun newArray(size: Int): Array<SizeData?> {
            return arrayOfNulls(size)
        }
    }
}
