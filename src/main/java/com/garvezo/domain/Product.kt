/*
 * Models a product that Gson parses from JSON, mapping each key onto a Kotlin property through
 * SerializedName, and implements the getters of the Java base class ProductType on those
 * properties. Prices arrive as Float fields and are read as Double, and a discount label is
 * computed from the two prices. Size variants compare by size alone, and products compare by
 * category and group.
 */
package com.garvezo.domain

import com.google.gson.annotations.SerializedName

class Product : ProductType() {

    /**
     * JvmName renames the generated Java getter so it does not clash with the explicit
     * getAvailableItems override below; the same holds for each property carrying it. A lateinit
     * property whose key is absent from the JSON stays unset and throws
     * UninitializedPropertyAccessException when read.
     */
    @SerializedName(value = "sTaillesDispo")
    @get:JvmName("availableItems")
    lateinit var availableItems: List<Item>

    @SerializedName(value = "aTailles")
    @get:JvmName("items")
    lateinit var items: List<Item>

    /**
     * Gson writes the private field, callers only read it through the property below, and it stays
     * null when the JSON has no recommandation key.
     */
    @SerializedName("recommandation")
    private var _recommendation: Recommendation? = null
    @get:JvmName("recommendation")
    val recommendation: Recommendation?
        get() = _recommendation

    @SerializedName(value="iProduitGroupId")
    lateinit var groupId: String

    @SerializedName(value="sMarque")
    lateinit var brand: String

    @SerializedName(value = "sNom")
    @get:JvmName("name")
    lateinit var name: String

    @SerializedName(value = "iCategorieId")
    @get:JvmName("categoryId")
    lateinit var categoryId: String

    @SerializedName(value = "sUrlProduct")
    lateinit var productUrl: String

    @SerializedName(value = "aPictures")
    lateinit var pictures: List<String>

    @SerializedName(value = "sDescriptionShort")
    lateinit var descriptionShort: String

    @SerializedName(value = "sDescription")
    lateinit var description: String

    /**
     * Held as Float and widened on read, so the exposed Double keeps float rounding: 0.1f reads
     * back as 0.10000000149011612.
     */
    @SerializedName(value="fPrix")
    private var _price: Float = 0f
    @get:JvmName("price")
    val price: Double
        get() = _price.toDouble()

    @SerializedName(value="fPrixPublic")
    private var _publicPrice: Float = 0f
    @get:JvmName("publicPrice")
    val publicPrice: Double
        get() = _publicPrice.toDouble()

    @SerializedName(value = "bDisponible")
    var isAvailable: Boolean = false

    @SerializedName("bActiveViewOney")
    private var isOneyViewEnabled: Boolean = false

    @SerializedName(value="iMaxDeliveryStamp")
    var deliveryMax: Long = 0

    @SerializedName(value="iMinDeliveryStamp")
    var deliveryMin: Long = 0

    @SerializedName(value = "sDeliveryCond")
    lateinit var descriptionCond: String

    @SerializedName(value = "sUrlImgLogo")
    private lateinit var logo: String

    @SerializedName(value = "sUrlImgeSizeGrid")
    private lateinit var sizeGuideImage: String

    @SerializedName(value = "sImgUrl")
    private lateinit var image: String

    @SerializedName(value = "sTechsSpecs")
    lateinit var techSpecs: String

    @SerializedName(value = "iDiscountPercentage")
    var discount: Int = 0

    @SerializedName(value = "aImages")
    lateinit var images: List<Image>

    /**
     * Has no SerializedName, so Gson can only fill it from a key named family; otherwise it must
     * be assigned before it is read.
     */
    lateinit var family: Family

    fun setPrice(price: Float) {
        _price = price
    }

    fun setPublicPrice(publicPrice: Float) {
        _publicPrice = publicPrice
    }

    // ProductType is a Java class: its getters are implemented here, on the properties above.
    override fun getAvailableItems(): List<Item> = availableItems
    override fun getItems(): List<Item> = items
    override fun getRecommendation(): Recommendation? = recommendation
    override fun getName(): String = name
    override fun getCategoryId(): String = categoryId
    override fun getPrice(): Double = price
    override fun getPublicPrice(): Double = publicPrice

    class Recommendation {
        @SerializedName("productsGroups")
        val recommendedProducts: List<RecommendedProduct> = mutableListOf()

        @SerializedName("iWidgetId")
        var widgetId: String? = null
            private set

        override fun toString(): String {
            return "Recommendation{" +
                    "recommendedProducts=" + recommendedProducts +
                    ", widgetId='" + widgetId + '\''.toString() +
                    '}'.toString()
        }
    }

    class RecommendedProduct {
        @SerializedName("iProduitGroupId")
        var groupId: String? = null
            private set
        @SerializedName(value = "categorieId")
        var categoryId: String? = null
            private set
        @SerializedName("nom")
        var name: String? = null
            private set
        @SerializedName("prix")
        var price: Float = 0.toFloat()
            private set
        @SerializedName("prixPublic")
        var publicPrice: Float = 0.toFloat()
            private set
        @SerializedName("images")
        var images: List<Image>? = null
            private set
    }

    class Image(@field:SerializedName(value = "sFormatMini") val smallFormat: String,
                @field:SerializedName(value = "sFormatMaxi") val bigFormat: String)

    class Item(
            @field:SerializedName(value = "iProduitId") val id: String,
            @field:SerializedName(value = "iQte") val count: Int,
            @field:SerializedName(value = "sTaille") val size: String
    ) {
        var isSelected: Boolean = false
        override fun toString(): String {
            return size
        }

        /**
         * Equality looks only at size, so two items with different id or count but the same size
         * are equal, and hashCode below hashes size alone to stay consistent with it.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj == null || javaClass != obj.javaClass) {
                return false
            }
            val item = obj as Item?
            return item!!.size == size
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + size.hashCode()
            return result
        }
    }

    /**
     * Returns the floored percentage off the public price as text: price 75 and public price 100
     * give 100 - 7500/100 = 25, so "-25%", while price 33.3 gives 66.7, floored to "-66%". Returns
     * an empty string when the price is not below the public price or the public price is zero.
     */
    fun getDiscountPercentage(): String {
        return if (_price < _publicPrice && _publicPrice != 0f) {
            String.format("-%d%%", Math.floor((100f - _price * 100f / _publicPrice).toDouble()).toInt())
        } else {
            ""
        }
    }

    /**
     * Identity short-circuits, instances of another class (subclasses included) are not equal, and
     * otherwise two products are equal when both category and group ids match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o == null || javaClass != o.javaClass) return false

        val product = o as Product?

        return categoryId == product!!.categoryId && groupId == product.groupId
    }

    /**
     * Uses the same two ids as equals; categoryId must parse as an Int, or parseInt throws
     * NumberFormatException.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + Integer.parseInt(categoryId)
        return result
    }

}
