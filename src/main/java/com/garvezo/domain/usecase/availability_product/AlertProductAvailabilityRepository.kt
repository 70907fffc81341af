/*
 * Sends sale, product and product group ids, and reports only completion or failure.
 */
package com.garvezo.domain.usecase.availability_product

import io.reactivex.Completable

interface AlertProductAvailabilityRepository {

    fun request(
        saleId: String,
        productId: String,
        productGroupId: String
    ): Completable

}
