/*
 * Size option for a product, made Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, so adding a
 * field means changing both.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SizeItem(
    val idProduct: String,     // ID do produto
    val count: Int,
    val size: String,         // Descrição do tamanho
    val sellPrice: Double?,
    val appliedPrice: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idProduct)
        parcel.writeInt(count)
        parcel.writeString(size)
        // Marcador de presença (0/1) seguido do preço, se houver
        if (sellPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellPrice)
        }
        // The boolean is sent as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (appliedPrice) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SizeItem> {
        override fun createFromParcel(parcel: Parcel): SizeItem =
            SizeItem(
                idProduct = parcel.readString()!!,
                count = parcel.readInt(),
                size = parcel.readString()!!,
                sellPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                appliedPrice = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SizeItem?> = arrayOfNulls(size)
    }
}
