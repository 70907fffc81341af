/*
 * Maps domain product and universe models into the navigation_data view objects
 * LightInsightProduct, CheckoutInfoProduct, DescriptionProduct and DisplayInfo. Each product
 * mapping has two forms: one reads Product.data.productById, falling back to an empty ProductById,
 * and the other reads a ProductAndSaleById's productFragmentGraphql plus its sale. Nullable text
 * mostly becomes "", while any field read with !! must be present or the call throws
 * NullPointerException.
 */
package com.garvezo.android.ui.product.details.navigation_data

import com.garvezo.domain.model.Product
import com.garvezo.domain.model.ProductById
import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.model.SliderUniverse
import com.garvezo.domain.model.product.product_detail.ProductAndSaleById
import com.garvezo.domain.model.product.product_fragment_graphql.ProductFragmentGraphql

/**
 * The brand name fills the first slot (title) and the product title the second (description).
 * brandDatas, imagesDatas and saleId must be non-null, and previous and next product are read
 * through data.productById!! again.
 */
fun Product.lightInsight(): LightInsightProduct {
    val product = data.productById ?: ProductById()
    return LightInsightProduct(
        product.brandDatas!!.name ?: "",
        product.title ?: "",
        product.imagesDatas!!,
        product.id,
        product.saleId!!,
        data.productById!!.previousProduct,
        data.productById!!.nextProduct
    )
}

/**
 * Same layout as above, but each image is its urlListPage, which must be non-null for every entry.
 * Sale id comes from the sale, and hasEcoLabel is false unless the label flag is exactly true.
 */
fun ProductAndSaleById.lightInsight(): LightInsightProduct {
    val product = productFragmentGraphql
    val sale = this.sale
    return LightInsightProduct(
        product.brandDatas!!.name ?: "",
        product.title ?: "",
        product.imagesDatas!!.map { data -> data?.urlListPage!! },
        product.id!!,
        sale.saleId,
        previousProduct,
        nextProduct,
        hasEcoLabel = product.ecoResponsibleLabel?.hasEcoResponsibleLabel == true
    )
}

/**
 * Missing prices become 0.0, and deliveryInfo is always empty.
 */
fun Product.checkoutInfo(): CheckoutInfoProduct {
    // sizeDatas and brandDatas are required, while title, saleId and the other fields pass through
    // as they are.
    val product = data.productById ?: ProductById()
    return CheckoutInfoProduct(
        product.title,
        product.saleId,
        product.sellPrice?.toDouble() ?: 0.0,
        product.publicPrice?.toDouble() ?: 0.0,
        product.publicPriceYear,
        product.deliveryCondition,
        "",
        product.sizeDatas!!,
        product.appliedPrice,
        product.brandDatas!!.sizeGuide,
        product.ecoParticipation
    )
}

/**
 * Unlike the Product version, publicPriceYear and appliedPrice are also required here, and saleId
 * comes from the sale.
 */
fun ProductAndSaleById.checkoutInfo(): CheckoutInfoProduct {
    return CheckoutInfoProduct(
        productFragmentGraphql.title,
        sale.saleId,
        productFragmentGraphql.sellPrice?.toDouble() ?: 0.0,
        productFragmentGraphql.publicPrice?.toDouble() ?: 0.0,
        productFragmentGraphql.publicPriceYear!!,
        productFragmentGraphql.deliveryCondition,
        "",
        productFragmentGraphql.sizeDatas!!,
        productFragmentGraphql.appliedPrice!!,
        productFragmentGraphql.brandDatas!!.sizeGuide,
        ecoParticipation = productFragmentGraphql.ecoParticipation
    )
}

/**
 * Closing and delivery dates come from the sale object, and the logo comes from getLogoUrlBis.
 */
fun ProductAndSaleById.descriptionProduct(): DescriptionProduct {
    val product = productFragmentGraphql
    val sale = this.sale
    return DescriptionProduct(
        product.id!!,
        product.description?: "",
        product.wineStorageCondition ?: "",
        product.technicalSpecification ?: "",
        sale.endDateTime,
        sale.minimumDeliveryDate,
        sale.maximumDeliveryDate,
        getLogoUrlBis(product),
        product.brandDatas?.description ?: "",
        product.ecoResponsibleLabel
    )
}

/**
 * Here the dates come from the product itself, with "" when any is null.
 */
fun Product.descriptionProduct(): DescriptionProduct {
    val product = data.productById ?: ProductById()

    return DescriptionProduct(
        product.id,
        product.description ?: "",
        product.wineStorageCondition ?: "",
        product.technicalSpecification ?: "",
        product.endDateTime ?: "",
        product.minimumDeliveryDate ?: "",
        product.maximumDeliveryDate ?: "",
        getLogoUrl(product),
        product.brandDatas?.description ?: "",
            product.ecoResponsibleLabel
    )
}

/**
 * isShowBrandLogo must be non-null. If it is true, the brand logo is returned, or "" when the logo
 * is missing.
 */
private fun getLogoUrl(product: ProductById): String {
    return if (product.isShowBrandLogo!!) {
        product.brandDatas!!.logo ?: ""
    } else {
        ""
    }
}

/**
 * A null brandDatas or showDatas counts as false, so the result is "" unless showDatas is exactly
 * true and a logo exists.
 */
private fun getLogoUrlBis(product: ProductFragmentGraphql): String {
    return if (product.brandDatas?.showDatas == true) {
        product.brandDatas?.logo ?: ""
    } else {
        ""
    }
}

/**
 * Produces one DisplayInfo per sale in the same order, with "" for a missing cover logo.
 */
fun SaleUniverse.displayInfo(): List<DisplayInfo> {
    return sales.map {
        DisplayInfo(
            it.coverLogoUrl ?: "",
            it.stickersDatas,
            it.endDateTime,
            it.id,
            it.hasWine,
            it.isUnder18
        )
    }
}

/**
 * Sliders carry no stickers or id, so those are null and "". Each entry is marked as a slider
 * whose link is its target.
 */
fun SliderUniverse.displayInfo(): List<DisplayInfo> = sliders.map {
    DisplayInfo(
        it.image ?: "",
        null,
        it.dateEnd,
        "",
        target = it.url,
        isSlider = true
    )
}
