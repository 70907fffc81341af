@file:JvmName("AddProductBasketRepositoryImplKt")

package com.garvezo.data.repositoryimpl.basket

import com.garvezo.android.AddProductToBasketMutation
import com.garvezo.data.network.graphql.dto.convertDateTimeZonedToLong
import com.garvezo.domain.model.basket.AddToBasketResponse

/**
 * Maps the payload to the domain type; updatedAt is converted to a Long.
 */
fun AddProductToBasketMutation.AddProductToBasket.toAddToBasket() = AddToBasketResponse(
    remainingTime = this.remainingTime,
    productCount = this.productCount,
    updatedAt = convertDateTimeZonedToLong(this.updatedAt)
)
