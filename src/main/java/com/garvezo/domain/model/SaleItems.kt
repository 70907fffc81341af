/*
 * Carries one sale item's display data (prices, stock, sizes, eco label) and lets Android pass it
 * between components through a Parcel. writeToParcel writes the fields in a fixed order, and the
 * private constructor reads them back in that same order, so adding, removing or reordering a
 * field means changing both. Nullable ints, doubles, the size list and the label are written as a
 * 0/1 presence flag, followed by the value only when the flag is 1.
 */
package com.garvezo.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel

data class SaleItems(
        val id: Int?,
        val name: String?,
        val saleId: Int?,
        val title: String,
        val category: String?,
        val brand: String?,
        val groupId: Int,
        val publicPrice: Double?,
        val sellPrice: Double?,
        val urls: List<String>?,
        val hasStock: Boolean,
        val isBrandNameShown: Boolean,
        val availableSizeItems: List<SizeItem>?,
        val appliedPrice: Boolean = false,
        val ecoResponsibleLabel: EcoResponsibleLabel? = null,
        val ecoParticipation: String?,
) : Parcelable {
        /**
         * A missing label counts as having no eco label, so this returns false rather than null.
         */
        fun hasEcoLabel() =
                ecoResponsibleLabel?.hasEcoResponsibleLabel ?: false

        /**
          * Returns `true` if the list contains only one element and that element's [SizeItem.size] is
          * `T.U`.
          */
        fun isUniqueSize(): Boolean = availableSizeItems
            ?.takeIf { it.size == 1 }
            ?.let { (it[0].size ?: "").equals("T.U") } ?: false

        /**
         * Each read here matches a write in writeToParcel. For example, a saleId flag of 0 gives
         * null and reads no value, while 1 followed by 42 gives 42. title is asserted non-null, so
         * a parcel holding null at that position throws.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { SizeItem.CREATOR.createFromParcel(parcel) } },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else EcoResponsibleLabel.CREATOR.createFromParcel(parcel) },
                parcel.readString()
        )

        /**
         * Strings and the url list go through writeString and writeStringList, which handle null
         * themselves, so only the other nullable fields need explicit flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // With id = 7 this writes 1 then 7; with id = null it writes a single 0.
                id?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                } ?: parcel.writeInt(0)

                parcel.writeString(name)

                saleId?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(saleId)
                } ?: parcel.writeInt(0)

                parcel.writeString(title)
                parcel.writeString(category)
                parcel.writeString(brand)
                parcel.writeInt(groupId)

                publicPrice?.let {
                        parcel.writeInt(1)
                        parcel.writeDouble(publicPrice)
                } ?: parcel.writeInt(0)

                sellPrice?.let {
                        parcel.writeInt(1)
                        parcel.writeDouble(sellPrice)
                } ?: parcel.writeInt(0)

                parcel.writeStringList(urls)
                parcel.writeInt(if (hasStock) 1 else 0)
                parcel.writeInt(if (isBrandNameShown) 1 else 0)

                // The size list is written as flag, count, then each item, so the reader can
                // rebuild it with List(count).
                availableSizeItems?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(availableSizeItems.size)
                        availableSizeItems.forEach { it.writeToParcel(parcel, flags) }
                } ?: parcel.writeInt(0)

                parcel.writeInt(if (appliedPrice) 1 else 0)
                ecoResponsibleLabel?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
                parcel.writeString(ecoParticipation)
        }

        /**
         * No file descriptors are carried, so 0 is returned.
         */
        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SaleItems> {
                        override fun createFromParcel(parcel: Parcel) = SaleItems(parcel)

                        override fun newArray(size: Int): Array<SaleItems?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
