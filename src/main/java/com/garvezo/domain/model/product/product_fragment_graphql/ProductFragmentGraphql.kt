/*
 * Holds a product taken from the GraphQL product fragment and lets it be passed between Android
 * components as a Parcelable. Most fields go on to ProductFragmentGraphQLBase. The six plain val
 * fields (deliveryCondition, isTissue, publicPriceYear, saleEndDate, saleImageUrl,
 * technicalSpecification) are kept only in this class. writeToParcel writes every field in one
 * fixed order, and the private Parcel constructor reads them back in that same order. CREATOR is
 * the route from a Parcel to that constructor. Adding, removing or reordering a field means
 * changing the writer and the reader together, or every later read lands on the wrong bytes.
 */
package com.garvezo.domain.model.product.product_fragment_graphql

import android.os.Parcel
import android.os.Parcelable
import com.garvezo.domain.model.product.product_fragment_graphql.model.AvailableQuantity
import com.garvezo.domain.model.product.product_fragment_graphql.model.BrandDatas
import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel
import com.garvezo.domain.model.product.product_fragment_graphql.model.ImagesData
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

/**
 * Parcelable product model built from the GraphQL product fragment.
 */
class ProductFragmentGraphql(
    override val appliedPrice: Boolean?,
    override val availableQuantity: List<AvailableQuantity?>?,
    override val brandDatas: BrandDatas?,
    override val description: String?,
    override val wineStorageCondition: String?,
    val deliveryCondition: String = "",
    override val ecoResponsibleLabel: EcoResponsibleLabel?,
    override val ecoParticipation: String?,
    override val groupId: Int?,
    override val id: String?,
    override val imagesDatas: List<ImagesData?>?,
    val isTissue: Boolean?,
    override val publicPrice: Double?,
    val publicPriceYear: String?,
    val saleEndDate: String?,
    override val saleId: Int?,
    val saleImageUrl: String?,
    override val sellPrice: Double?,
    override val sizeDatas: List<SizeData>?,
    val technicalSpecification: String?,
    override val title: String?,
    override val unsuitableForUnderaged: Boolean?) : ProductFragmentGraphQLBase(
    appliedPrice  = appliedPrice ,
    availableQuantity  = availableQuantity ,
    brandDatas  = brandDatas ,
    description  = description ,
    wineStorageCondition = wineStorageCondition,
    ecoResponsibleLabel  = ecoResponsibleLabel ,
    ecoParticipation  = ecoParticipation ,
    groupId = groupId,
    id = id,
    imagesDatas = imagesDatas,
    publicPrice = publicPrice,
    saleId = saleId,
    sellPrice = sellPrice,
    sizeDatas = sizeDatas,
    title = title,
    unsuitableForUnderaged = unsuitableForUnderaged
) {
    // Nullable values are preceded by a 0/1 presence flag; lists by the flag and then their size.
    private constructor(parcel: Parcel) : this(
        appliedPrice = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        availableQuantity = parcel.readInt().let {
            // The element count is read once when the range is built, and then each element has
            // its own null flag. For example, [a, null] is stored as 1, 2, 1, a's fields, 0.
            if(it == 0) null else
                mutableListOf<AvailableQuantity?>().apply { for (i in 0 until parcel.readInt()) { add(if (parcel.readInt() == 0) null else AvailableQuantity.CREATOR.createFromParcel(parcel)) } }
        },
        brandDatas = parcel.readInt().let { if(it == 0) null else BrandDatas.CREATOR.createFromParcel(parcel) },
        description = parcel.readString(),
        wineStorageCondition = parcel.readString(),
        deliveryCondition = parcel.readString()!!,
        ecoResponsibleLabel = parcel.readInt().let { if(it == 0) null else EcoResponsibleLabel.CREATOR.createFromParcel(parcel) },
        ecoParticipation = parcel.readString(),
        groupId = parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        id = parcel.readString(),
        imagesDatas = parcel.readInt().let {
            // Decoded exactly like availableQuantity: a list flag, a count, then a per-element
            // flag before each ImagesData.
            if(it == 0) null else
                mutableListOf<ImagesData?>().apply { for (i in 0 until parcel.readInt()) { add(if (parcel.readInt() == 0) null else ImagesData.CREATOR.createFromParcel(parcel)) } }
        },
        isTissue = parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        publicPrice = parcel.readInt().let { if(it == 0) null else parcel.readDouble() },
        publicPriceYear = parcel.readString(),
        saleEndDate = parcel.readString(),
        saleId = parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        saleImageUrl = parcel.readString(),
        sellPrice = parcel.readInt().let { if(it == 0) null else parcel.readDouble() },
        sizeDatas = parcel.readInt().let {
            // Elements here have no per-element flag, because the list type forbids null entries
            // and the writer puts each SizeData directly after the count.
            if(it == 0) null else
                mutableListOf<SizeData>().apply { for (i in 0 until parcel.readInt()) { add(SizeData.CREATOR.createFromParcel(parcel)) } }
        },
        technicalSpecification = parcel.readString(),
        title = parcel.readString(),
        unsuitableForUnderaged = parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 }
    )
    /**
     * Must mirror the private constructor field by field. A nullable Boolean takes two ints when
     * set, so appliedPrice = false writes 1 then 0, while null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.appliedPrice.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
        }
        this.availableQuantity.also {
            // A null element writes only 0, so the reader must check that flag before calling
            // AvailableQuantity.CREATOR.
            if(it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); for (e in it) { if(e == null) {parcel.writeInt(0)} else { parcel.writeInt(1); e.writeToParcel(parcel, flags); } } }
        }
        this.brandDatas.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); it.writeToParcel(parcel, flags) }
        }
        // Strings carry no separate presence flag, because Parcel.writeString and readString
        // encode null on their own.
        parcel.writeString(this.description)
        parcel.writeString(this.wineStorageCondition)
        // deliveryCondition is non-null by type (default ""), which is why the reader can apply !!
        // to its readString result.
        parcel.writeString(this.deliveryCondition)
        this.ecoResponsibleLabel.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(this.ecoParticipation)
        this.groupId.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(it) }
        }
        parcel.writeString(this.id)
        this.imagesDatas.also {
            if(it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); for (e in it) { if(e == null) {parcel.writeInt(0)} else { parcel.writeInt(1); e.writeToParcel(parcel, flags); } } }
        }
        this.isTissue.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
        }
        // A price is a flag int followed by an 8-byte double, so the reader must use readDouble
        // here and not readInt.
        this.publicPrice.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeDouble(it) }
        }
        parcel.writeString(this.publicPriceYear)
        parcel.writeString(this.saleEndDate)
        this.saleId.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(it) }
        }
        parcel.writeString(this.saleImageUrl)
        this.sellPrice.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeDouble(it) }
        }
        this.sizeDatas.also {
            // Only the count precedes the elements, which matches the reader at the sizeDatas
            // branch of the constructor.
            if(it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); for (e in it) { e.writeToParcel(parcel, flags) } }
        }
        parcel.writeString(this.technicalSpecification)
        parcel.writeString(this.title)
        // The last field written; the constructor's final argument reads the same flag-and-value
        // pair.
        this.unsuitableForUnderaged.also {
            if(it == null) parcel.writeInt(0) else{ parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFragmentGraphql> = object : Parcelable.Creator<ProductFragmentGraphql> {
            override fun createFromParcel(parcel: Parcel): ProductFragmentGraphql {
                // The only path from outside the class into the private Parcel constructor.
                return ProductFragmentGraphql(parcel)
            }
            // Returns an array of the requested size filled with nulls, for the platform to fill.
            override fun newArray(size: Int): Array<ProductFragmentGraphql?> { return arrayOfNulls(size) }
        }
    }
}
