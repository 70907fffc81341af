/*
 * Holds one product's details as an immutable data class whose every property has a default, so
 * partial or empty instances can be built.
 */
package com.garvezo.domain.model

import com.garvezo.domain.model.product.product_fragment_graphql.model.EcoResponsibleLabel
import com.garvezo.domain.model.product.product_fragment_graphql.model.SizeData

/**
 * With no arguments this gives empty strings, zero prices, false flags and empty lists. Nullable
 * fields still start non-null except nextProduct, previousProduct and ecoResponsibleLabel, so
 * readers must handle both null and empty values. The generated copy() lets callers change single
 * fields.
 */
data class ProductById(
    val isShowBrandLogo: Boolean? = false,
    val availableQuantity: List<AvailableQuantity>? = emptyList(),
    val brandDatas: BrandDatas? = BrandDatas(),
    val deliveryCondition: String = "",
    val appliedPrice: Boolean = false,
    val description: String? = "",
    val groupId: Int = 0,
    val hasStock: Boolean = false,
    val id: String = "",
    val imagesDatas: List<String>? = emptyList(),
    val isTissue: Boolean? = false,
    val publicPrice: Double? = 0.0,
    val publicPriceYear: String = "",
    val wineStorageCondition: String = "",
    val saleId: String? = "",
    val sellPrice: Double? = 0.0,
    val sizeDatas: List<SizeData>? = emptyList(),
    val technicalSpecification: String? = "",
    val title: String? = "",
    val unsuitableForUnderaged: Boolean? = false,
    val coverUrl: String? = "",
    val logoUrl: String? = "",
    val startDateTime: String? = "",
    val endDateTime: String? = "",
    val productDeliveryDate: String? = "",
    val maximumDeliveryDate: String? = "",
    val minimumDeliveryDate: String? = "",
    val nextProduct: NavigationProductData? = null,
    val previousProduct: NavigationProductData? = null,
    val ecoResponsibleLabel : EcoResponsibleLabel? = null,
    val ecoParticipation : String? = ""
)
