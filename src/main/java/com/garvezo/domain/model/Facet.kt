/*
 * Parcelable facet holding a type name, name, label and a mutable list of options.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Facet(
    val typeName: String,
    val name: String,
    val label: String,
    val options: MutableList<FacetsOption>
) : Parcelable {
    /**
     * Writes the three strings, then the option count, then each option; createFromParcel reads
     * them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(typeName)
            writeString(name)
            writeString(label)
            writeInt(options.size)
            options.forEach {
                // Each option appends its own fields inline, right after the count.
                it.writeToParcel(out, flags)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facet> = object : Parcelable.Creator<Facet> {
            override fun createFromParcel(parcel: Parcel): Facet {

                // The !! throws if a null string was written. MutableList(readInt()) rebuilds exactly
                // that many options, in order.
                return Facet(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                    MutableList(parcel.readInt()){FacetsOption.CREATOR.createFromParcel(parcel)})
            }

            override fun newArray(size: Int): Array<Facet?> {
                return arrayOfNulls(size)
            }
        }
    }

}
