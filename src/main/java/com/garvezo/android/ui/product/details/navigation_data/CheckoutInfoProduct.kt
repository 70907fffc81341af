/*
 * Carries a product's checkout details (prices, sizes and delivery text) as a Parcelable and
 * derives a discount percentage and a single-size flag from them. writeToParcel writes the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both methods together. The size list is preceded
 * by its length.
 */
package com.garvezo.android.ui.product.details.navigation_data

import android.os.Parcel
import android.os.Parcelable
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData
import java.util.Collections

class CheckoutInfoProduct(
    var name: String?,
    var saleId: String?,
    var sellPrice: Double,
    var publicPrice: Double,
    var publicPriceYear: String,
    var endOfSale: String,
    var deliveryInfo: String,
    var sizeData: List<SizeData> = Collections.emptyList(),
    var isSizeGroup: Boolean = true,
    var sizeGuideLink: String?,
    var ecoParticipation: String?
) : Parcelable {

    /**
     * Percentage off the public price, recomputed on each read: publicPrice 50.0 and sellPrice
     * 40.0 give (10.0 * 100) / 50.0 = 20.0. A publicPrice of 0.0 yields Infinity or NaN rather
     * than an exception, since this is Double arithmetic.
     */
    val discount: Double
        get() = (publicPrice - sellPrice) * 100 / (publicPrice)
    val hasOnlyOneProduct
        get() = sizeData.size == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(saleId)
        parcel.writeDouble(sellPrice)
        parcel.writeDouble(publicPrice)
        parcel.writeString(publicPriceYear)
        parcel.writeString(endOfSale)
        parcel.writeString(deliveryInfo)
        // The count goes first so createFromParcel can size its list and read exactly that many
        // entries.
        parcel.writeInt(sizeData.size)
        sizeData.forEach { parcel.writeParcelable(it, flags) }
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSizeGroup) 1 else 0)
        parcel.writeString(sizeGuideLink)
        parcel.writeString(ecoParticipation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutInfoProduct> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CheckoutInfoProduct {
            val name = parcel.readString()
            val saleId = parcel.readString()
            val sellPrice = parcel.readDouble()
            val publicPrice = parcel.readDouble()
            val publicPriceYear = parcel.readString()
            val endOfSale = parcel.readString()
            val deliveryInfo = parcel.readString()
            val sizeDataSize = parcel.readInt()
            // Every read entry is kept, including null ones.
            val sizeData = ArrayList<SizeData?>(sizeDataSize).apply {
                repeat(sizeDataSize) {
                    add(parcel.readParcelable(CheckoutInfoProduct::class.java.classLoader))
                }
            }
            val isSizeGroup = parcel.readInt() != 0
            val sizeGuide = parcel.readString()
            val ecoParticipation = parcel.readString()
            // These three String parameters are non-null and use !!, so a parcel holding null for
            // publicPriceYear, endOfSale or deliveryInfo throws NullPointerException here.
            return CheckoutInfoProduct(
                name,
                saleId,
                sellPrice,
                publicPrice,
                publicPriceYear!!,
                endOfSale!!,
                deliveryInfo!!,
                sizeData as List<SizeData>,
                isSizeGroup,
                sizeGuide,
                ecoParticipation
            )
        }

        override fun newArray(size: Int): Array<CheckoutInfoProduct?> {
            return arrayOfNulls(size)
        }
    }


}
