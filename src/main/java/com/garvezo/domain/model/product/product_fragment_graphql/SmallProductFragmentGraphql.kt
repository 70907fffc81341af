/*
 * A Parcelable product record: the data class hands its sixteen fields to
 * ProductFragmentGraphQLBase and defines its own parcel layout. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order. Each
 * nullable number, boolean, object or list is preceded by an int flag: 0 for null, 1 for present.
 * Lists then carry a size int followed by their elements. The two methods must change together, or
 * every later field is read from the wrong position.
 */
package com.garvezo.domain.model.product.product_fragment_graphql

import android.os.Parcel
import android.os.Parcelable
import com.garvezo.domain.model.product.product_fragment_graphql.model.AvailableQuantity
import com.garvezo.domain.model.product.product_fragment_graphql.model.BrandDatas
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel
import com.garvezo.domain.model.product.product_fragment_graphql.model.ImagesData
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

data class SmallProductFragmentGraphql(
    override val appliedPrice: Boolean?,
    override val availableQuantity: List<AvailableQuantity?>?,
    override val brandDatas: BrandDatas?,
    override val description: String?,
    override val wineStorageCondition: String?,
    override val ecoResponsibleLabel: EcoResponsibleLabel?,
    override val ecoParticipation: String?,
    override val groupId: Int?,
    override val id: String?,
    override val imagesDatas: List<ImagesData>?,
    override val publicPrice: Double?,
    override val saleId: Int?,
    override val sellPrice: Double?,
    override val sizeDatas: List<SizeData>?,
    override val title: String?,
    override val unsuitableForUnderaged: Boolean?,
) : ProductFragmentGraphQLBase(
    appliedPrice,
    availableQuantity,
    brandDatas,
    description,
    wineStorageCondition,
    ecoResponsibleLabel,
    ecoParticipation,
    groupId,
    id,
    imagesDatas,
    publicPrice,
    saleId,
    sellPrice,
    sizeDatas,
    title,
    unsuitableForUnderaged,
) {
    /**
     * Naming the companion CREATOR gives Java a static CREATOR field, which is where Android looks
     * for the Parcelable.Creator of a class.
     */
    companion object CREATOR : Parcelable.Creator<SmallProductFragmentGraphql> {
        /**
         * Reads values in exactly the order writeToParcel wrote them, so argument order here must
         * match the constructor parameter order and the write order.
         */
        override fun createFromParcel(parcel: Parcel): SmallProductFragmentGraphql {
            return SmallProductFragmentGraphql(
                if (parcel.readInt() == 0) null else {parcel.readInt() != 0},
                if (parcel.readInt() == 0) null else {
                    // availableQuantity allows null elements, so each element has its own flag.
                    // For example, [a, null] is read from 1, 2, 1, a's data, 0.
                    parcel.readInt().let { size ->
                        List(size) {
                            if (parcel.readInt() == 0) null else {
                                AvailableQuantity.createFromParcel(parcel)
                            }
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    BrandDatas.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    EcoResponsibleLabel.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {parcel.readInt()},
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt().let { size ->
                        List(size) {
                            // Image and size elements have no per-element flag, because those list
                            // types do not allow null elements.
                            ImagesData.createFromParcel(parcel)
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {parcel.readDouble()},
                if (parcel.readInt() == 0) null else {parcel.readInt()},
                if (parcel.readInt() == 0) null else {parcel.readDouble()},
                if (parcel.readInt() == 0) null else {
                    parcel.readInt().let { size ->
                        List(size) {
                            SizeData.createFromParcel(parcel)
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {parcel.readInt() != 0}
            )
        }

        /**
         * Used by the platform to allocate arrays when it unparcels several instances at once.
         */
        override fun newArray(size: Int): Array<SmallProductFragmentGraphql?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * The write order below defines the layout that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appliedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // appliedPrice is known to be non-null here, so this writes 1 for true and 0 for
            // false.
            parcel.writeInt(if (appliedPrice == true) 1 else 0)
        }
        if (availableQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableQuantity.size)
            // Each element gets its own 0 or 1 flag before its data, which matches the per-element
            // check in createFromParcel.
            availableQuantity?.forEach { value ->
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                        value.writeToParcel(parcel, flags)
                }
            }
        }
        if (brandDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brandDatas.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(wineStorageCondition)
        if (ecoResponsibleLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ecoResponsibleLabel.writeToParcel(parcel, flags)
        }
        parcel.writeString(ecoParticipation)
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // groupId, saleId, publicPrice and sellPrice each follow their flag with writeInt or
            // writeDouble, so createFromParcel must use the matching read call.
            parcel.writeInt(groupId)
        }
        parcel.writeString(id)
        if (imagesDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesDatas.size)
            // Elements are written back to back with no flag, relying on the size written just
            // before them.
            imagesDatas?.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
        if (publicPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(publicPrice)
        }
        if (saleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saleId)
        }
        if (sellPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellPrice)
        }
        if (sizeDatas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizeDatas.size)
            sizeDatas?.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
        // title is the last string and is followed only by the unsuitableForUnderaged flag pair,
        // which must stay at the end to match the reader.
        parcel.writeString(title)
        if (unsuitableForUnderaged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unsuitableForUnderaged == true) 1 else 0)
        }
    }
}
