/*
 * Carries a product's descriptive texts, delivery-window dates, logo and optional eco label as a
 * Parcelable. writeToParcel writes nine strings and then the label, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must change together. Only the label may
 * be absent; every string parameter is non-null.
 */
package com.garvezo.android.ui.product.details.navigation_data

import android.os.Parcel
import android.os.Parcelable
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel

class DescriptionProduct(
    var id: String,
    var description: String,
    var wineStorageCondition: String,
    var technicalSpec: String,
    var endDate: String,
    var minimumDeliveryDate: String,
    var maximumDeliveryDate: String,
    var logo: String,
    var brandDescription: String,
    var ecoResponsibleLabel: EcoResponsibleLabel?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(wineStorageCondition)
        parcel.writeString(technicalSpec)
        parcel.writeString(endDate)
        parcel.writeString(minimumDeliveryDate)
        parcel.writeString(maximumDeliveryDate)
        parcel.writeString(logo)
        parcel.writeString(brandDescription)
        // A null label is written as a null marker and read back as null, so the field stays
        // optional across the round trip.
        parcel.writeParcelable(ecoResponsibleLabel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionProduct> {
        override fun createFromParcel(parcel: Parcel): DescriptionProduct {
            val id = parcel.readString()
            val description = parcel.readString()
            val wine = parcel.readString()
            val technicalSpec = parcel.readString()
            val endDate = parcel.readString()
            val minimumDeliveryDate = parcel.readString()
            val maximumDeliveryDate = parcel.readString()
            val logo = parcel.readString()
            val brandDescription = parcel.readString()
            // The class's own class loader is passed so the label's creator can be resolved during
            // unparcelling.
            val ecoResponsibleLabel = parcel.readParcelable<EcoResponsibleLabel>(
                DescriptionProduct::class.java.classLoader
            )
            // Each !! throws NullPointerException if the parcel held null for that string, so all
            // nine strings must have been written non-null.
            return DescriptionProduct(
                id!!,
                description!!,
                wine!!,
                technicalSpec!!,
                endDate!!,
                minimumDeliveryDate!!,
                maximumDeliveryDate!!,
                logo!!,
                brandDescription!!,
                ecoResponsibleLabel
            )
        }

        override fun newArray(size: Int): Array<DescriptionProduct?> {
            return arrayOfNulls(size)
        }
    }

}
