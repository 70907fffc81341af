/*
 * Immutable result of adding to a basket; updatedAt may be null.
 */
package com.garvezo.domain.model.basket

class AddToBasketResponse(
    val remainingTime: Int,
    val productCount: Int,
    val updatedAt: Long?
)
