/*
 * Parcelable facet option with a type name, count and name; Facet writes and reads these inline
 * within its own parcel.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FacetsOption(val typeName:String,val count:Int,val name:String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here (string, int, string) must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(typeName)
            writeInt(count)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetsOption> = object : Parcelable.Creator<FacetsOption> {
            override fun createFromParcel(parcel: Parcel): FacetsOption {
                // Reads fields in write order; !! throws if a null string was written.
                return FacetsOption(parcel.readString()!!,parcel.readInt(),parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FacetsOption?> {
                return arrayOfNulls(size)
            }
        }
    }

}
