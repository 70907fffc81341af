/*
 * Basket response: id, timing values, sales grouping basket products, and totals.
 */
package com.garvezo.domain.model

data class GetBasketResponse(
    val id: String,
    val updatedAt: Long,
    val remainingTime: Int,
    val basketSale: List<BasketSale>,
    val totalPrice: Double,
    val productCount: Int,
) {
    /**
     * One product line; every field but id may be null.
     */
    data class BasketProduct(
        val id: Int,
        val price: Double?,
        val productCount: Int?,
        val basketProductId: Int?,
        val product: Product?
    )

    data class BasketSale(
        val name: String?,
        val basketProducts: List<BasketProduct>?,
    )
}
