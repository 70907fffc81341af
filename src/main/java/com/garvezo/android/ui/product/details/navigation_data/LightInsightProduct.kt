/*
 * A parcelable summary of a product, meant to travel between Android components. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order to rebuild an
 * equal object.
 */
package com.garvezo.android.ui.product.details.navigation_data

import android.os.Parcel
import android.os.Parcelable

import com.garvezo.domain.model.NavigationProductData

class LightInsightProduct(
    var title: String,
    var description: String,
    var images: List<String>,
    var id: String,
    var saleId: String,
    var previousProduct: NavigationProductData?,
    var nextProduct: NavigationProductData?,
    val hasEcoLabel: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int  = 0

    /**
     * Any change to the order or type of the writes below must be mirrored in createFromParcel, or
     * the fields read back shifted or corrupt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeString(id)
        parcel.writeString(saleId)
        parcel.writeParcelable(previousProduct, flags)
        parcel.writeParcelable(nextProduct, flags)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (hasEcoLabel) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LightInsightProduct> =
            object : Parcelable.Creator<LightInsightProduct> {
                override fun createFromParcel(parcel: Parcel): LightInsightProduct {
                    // Strings and the image list use !! because the constructor never allows them
                    // to be null. The neighbour products are resolved with this class's class
                    // loader and may come back null.
                    return LightInsightProduct(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(LightInsightProduct::class.java.classLoader),
                        parcel.readParcelable(LightInsightProduct::class.java.classLoader),
                        parcel.readInt() != 0
                    )
                }
                // Returns an array of the given size with every element null.
                override fun newArray(size: Int): Array<LightInsightProduct?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
