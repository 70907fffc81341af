/*
 * Carries a product's GraphQL fields and turns them into an Android Parcel so they can be passed
 * between components. writeToParcel emits every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * be changed together. Strings rely on the Parcel's own null encoding rather than a separate flag.
 * Each list writes its size and then its elements, handing each element to that element type's own
 * writer and creator.
 */
package com.garvezo.domain.model.product.product_fragment_graphql

import android.os.Parcel
import android.os.Parcelable

import com.garvezo.domain.model.product.product_fragment_graphql.model.AvailableQuantity
import com.garvezo.domain.model.product.product_fragment_graphql.model.BrandDatas
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel
import com.garvezo.domain.model.product.product_fragment_graphql.model.ImagesData
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

open class ProductFragmentGraphQLBase(
    open val appliedPrice: Boolean?,
    open val availableQuantity: List<AvailableQuantity?>?,
    open val brandDatas: BrandDatas?,
    open val description: String?,
    open val wineStorageCondition: String?,
    open val ecoResponsibleLabel: EcoResponsibleLabel?,
    open val ecoParticipation: String?,
    open val groupId: Int?,
    open val id: String?,
    open val imagesDatas: List<ImagesData?>?,
    open val publicPrice: Double?,
    open val saleId: Int?,
    open val sellPrice: Double?,
    open val sizeDatas: List<SizeData>?,
    open val title: String?,
    open val unsuitableForUnderaged: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (appliedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present value writes two ints, so a present false becomes 1 then 0, while null
            // writes a single 0.
            dest.writeInt(if (appliedPrice!!) 1 else 0)
        }
        if (availableQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many to read; for
            // example, a list [a, null] writes 1, 2, 1, then a's fields, then 0.
            dest.writeInt(availableQuantity!!.size)
            for (availableQuantityItem in availableQuantity!!) {
                if (availableQuantityItem == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The element's fields follow inline, laid out by its own writer; the reader
                    // must call the matching creator at this same position.
                    availableQuantityItem.writeToParcel(dest, flags)
                }
            }
        }
        if (brandDatas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brandDatas!!.writeToParcel(dest, flags)
        }
        // Strings skip the presence flag because writeString can store null itself and readString
        // returns it as null.
        dest.writeString(description)
        dest.writeString(wineStorageCondition)
        if (ecoResponsibleLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ecoResponsibleLabel!!.writeToParcel(dest, flags)
        }
        dest.writeString(ecoParticipation)
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId!!)
        }
        dest.writeString(id)
        if (imagesDatas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesDatas!!.size)
            for (imagesDatasItem in imagesDatas!!) {
                if (imagesDatasItem == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    imagesDatasItem.writeToParcel(dest, flags)
                }
            }
        }
        if (publicPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(publicPrice!!)
        }
        if (saleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(saleId!!)
        }
        if (sellPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(sellPrice!!)
        }
        if (sizeDatas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sizeDatas!!.size)
            for (sizeDatasItem in sizeDatas!!) {
                // Unlike the other lists, these items get no per-item flag, because the list type
                // does not allow null elements; the reader also reads each item directly.
                sizeDatasItem.writeToParcel(dest, flags)
            }
        }
        dest.writeString(title)
        if (unsuitableForUnderaged == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (unsuitableForUnderaged!!) 1 else 0)
        }
    }

    /**
     * Returns 0 because this object writes no file descriptors, so there are no special content
     * flags to report.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductFragmentGraphQLBase> {
        /**
         * Each read has to line up with the matching write in writeToParcel; reading one int too
         * many or too few shifts every field after it.
         */
        override fun createFromParcel(parcel: Parcel): ProductFragmentGraphQLBase {
            // Reads the presence flag and then, only when it is nonzero, the value; any nonzero
            // value counts as true, so 1,0 gives false and a lone 0 gives null.
            val appliedPrice: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val availableQuantity: List<AvailableQuantity?>? = if (parcel.readInt() == 0) null else {
                // Uses the written size both as the ArrayList capacity and as the loop count, then
                // reads a flag for each slot to choose between null and the element's creator.
                val availableQuantityLength = parcel.readInt()
                val availableQuantity = ArrayList<AvailableQuantity?>(availableQuantityLength)
                for (i in 0 until availableQuantityLength) {
                    availableQuantity.add(if (parcel.readInt() == 0) null else AvailableQuantity.CREATOR.createFromParcel(parcel))
                }
                availableQuantity
            }
            val brandDatas: BrandDatas? = if (parcel.readInt() == 0) null else BrandDatas.CREATOR.createFromParcel(parcel)
            val description = parcel.readString()
            val wineStorageCondition = parcel.readString()
            val ecoResponsibleLabel: EcoResponsibleLabel? = if (parcel.readInt() == 0) null else EcoResponsibleLabel.CREATOR.createFromParcel(parcel)
            val ecoParticipation = parcel.readString()
            val groupId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val id = parcel.readString()
            val imagesDatas: List<ImagesData?>? = if (parcel.readInt() == 0) null else {
                val imagesDatasLength = parcel.readInt()
                val imagesDatas = ArrayList<ImagesData?>(imagesDatasLength)
                for (i in 0 until imagesDatasLength) {
                    imagesDatas.add(if (parcel.readInt() == 0) null else ImagesData.CREATOR.createFromParcel(parcel))
                }
                imagesDatas
            }
            val publicPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val saleId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val sellPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            // With no per-element flag, matching the writer, every element is read through
            // SizeData's creator.
            val sizeDatas: List<SizeData>? = if (parcel.readInt() == 0) null else {
                val sizeDatasLength = parcel.readInt()
                val sizeDatas = ArrayList<SizeData>(sizeDatasLength)
                for (i in 0 until sizeDatasLength) {
                    sizeDatas.add(SizeData.CREATOR.createFromParcel(parcel))
                }
                sizeDatas
            }
            val title = parcel.readString()
            // Decodes the same way as appliedPrice: a flag first, then 1 or 0.
            val unsuitableForUnderaged = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The arguments are passed in constructor order, which here is the same as the parcel
            // order, so a field added to the constructor also needs a matching read and write.
            return ProductFragmentGraphQLBase(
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
                unsuitableForUnderaged
            )
        }

        /**
         * Allocates an array of the requested size in which every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProductFragmentGraphQLBase?> = arrayOfNulls(size)
    }
}
