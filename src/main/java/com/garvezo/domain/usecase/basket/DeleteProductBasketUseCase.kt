/*
 * Passes the product id to the repository and applies toValueResponse. Callers get the returned
 * basket as ValueResponse<BasketResponseFragment.Data.Basket>, the same shape as the
 * club-privilege and quantity use cases.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class DeleteProductBasketUseCase(
    private val deleteProductBasketRepository: DeleteProductBasketRepository
) {

    fun execute(
        productId: String
    ): Observable<ValueResponse<BasketResponseFragment.Data.Basket>> {
        return deleteProductBasketRepository.request(productId).toValueResponse()
    }

}
