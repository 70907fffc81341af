@file:JvmName("AddProductBasketRepositoryImplKt")

package com.garvezo.data.repositoryimpl.basket

import com.garvezo.android.AddProductToBasketMutation
import com.garvezo.data.network.graphql.dto.convertDateTimeZonedToLong
import com.garvezo.domain.model.basket.AddToBasketResponse

/**
 * Maps the payload to the domain type. productCount becomes productsCount, and updatedAt is
 * converted to a Long.
 */
fun AddProductToBasketMutation.AddProductToBasket.toAddToBasket() = AddToBasketResponse(
    remainingTime = this.remainingTime,
    productsCount = this.productCount,
    updatedAt = this.updatedAt.convertDateTimeZonedToLong()
)
