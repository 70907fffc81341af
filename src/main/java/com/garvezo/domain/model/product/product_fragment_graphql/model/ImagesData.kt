/*
 * Wraps one nullable list-page URL string so it can pass through Android parcels, written and read
 * back as a single string via CREATOR.
 */
package com.garvezo.domain.model.product.product_fragment_graphql.model

import android.os.Parcel
import android.os.Parcelable

data class ImagesData(
    val urlListPage: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel keeps a null string as null, so a missing URL survives the round trip.
        parcel.writeString(urlListPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagesData> {
        override fun createFromParcel(parcel: Parcel): ImagesData {
            return ImagesData(parcel)
        }

        override fun newArray(size: Int): Array<ImagesData?> {
            return arrayOfNulls(size)
        }
    }
}
