/*
 * Parcels eco-responsibility data: a facet string, a nullable flag and a nullable list of nullable
 * Label entries, each Label writing its three strings in a fixed order. writeToParcel puts a
 * presence int (1 present, 0 null) before the flag, the list and each list item, and the private
 * constructor reads those markers back in the same sequence. Both sides must therefore change
 * together.
 */
package com.garvezo.domain.model.product.product_fragment_graphql.model

import android.os.Parcel
import android.os.Parcelable

data class EcoResponsibleLabel(
    val facetEcoResponsibleLabel: String?,
    val hasEcoResponsibleLabel: Boolean?,
    val labels: List<Label?>?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        if (parcel.readInt() == 0) null
        else ArrayList<Label?>().apply {
            // The count is read once, when the range is built, after the list marker; for example
            // ints 1, 2, then 1 plus a label, then 0 give a list holding one Label and one null.
            for (i in 0..<parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel))
            }
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facetEcoResponsibleLabel)
        hasEcoResponsibleLabel?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        labels?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { label ->
                label?.let {
                    parcel.writeInt(1)
                    // The label's strings follow its marker directly, which is what Label.CREATOR
                    // reads on the other side.
                    it.writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Label(
        val description: String?,
        val id: String?,
        val title: String?,
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes: description, id, title.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EcoResponsibleLabel> {
        override fun createFromParcel(parcel: Parcel): EcoResponsibleLabel {
            return EcoResponsibleLabel(parcel)
        }

        override fun newArray(size: Int): Array<EcoResponsibleLabel?> {
            return arrayOfNulls(size)
        }
    }
}
