/*
 * Carries a suggested product's ids, catalog text, prices, image urls and flags, and implements
 * Parcelable so it can travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one field order, so any added or moved field must change in both
 * places or later reads misalign.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SuggestionProduct(val id: Int?, val name: String?, val title: String?, val category: String?,
                             val brand: String?, val groupId: Int, val publicPrice: Double?,
                             val sellPrice: Double?, val urls: List<String>?, val saleId: Int?,
                             val isBrandNameShown: Boolean, val hasEcoLabel: Boolean = false) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: id = 42 writes 1 then 42, while null writes only 0, so the reader must check
        // the flag first.
        if(id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(title)
        out.writeString(category)
        out.writeString(brand)
        out.writeInt(groupId)
        if (publicPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(publicPrice)
        }
        if (sellPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(sellPrice)
        }
        // Parcel writes a null list as a -1 length, which createStringArrayList turns back into
        // null.
        out.writeStringList(urls)
        if(saleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(saleId)
        }
        // Booleans are written as 1 or 0 and read back as a nonzero check.
        out.writeInt(if (isBrandNameShown) 1 else 0)
        out.writeInt(if (hasEcoLabel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionProduct> = object : Parcelable.Creator<SuggestionProduct> {
            // Arguments are read in the order writeToParcel wrote them, and each nullable field
            // reads its flag first.
            override fun createFromParcel(parcel: Parcel): SuggestionProduct = SuggestionProduct(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )

            // Creates an all-null array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<SuggestionProduct?> = arrayOfNulls(size)
        }
    }
}
