/*
 * Moves brand details, five nullable strings and a nullable flag, through Android parcels.
 * writeToParcel and the private parcel constructor must keep the same field order, because the
 * parcel stores values only by position.
 */
package com.garvezo.domain.model.product.product_fragment_graphql.model

import android.os.Parcel
import android.os.Parcelable

data class BrandDatas(
    val description: String?,
    val id: String?,
    val logo: String?,
    val name: String?,
    val sizeGuide: String?,
    val showDatas: Boolean?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(sizeGuide)
        // Writes 1 then the value (true as 1), or a lone 0 for null, matching the reader above.
        showDatas?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandDatas> {
        override fun createFromParcel(parcel: Parcel): BrandDatas {
            return BrandDatas(parcel)
        }

        override fun newArray(size: Int): Array<BrandDatas?> {
            return arrayOfNulls(size)
        }
    }
}
