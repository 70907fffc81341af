/*
 * Forwards the sale id, product id and quantity unchanged, then wraps the AddToBasketResponse
 * stream with toValueResponse.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.AddToBasketResponse
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class AddProductBasketUseCase(
    private val addProductBasketRepository: AddProductBasketRepository
) {

    fun execute(
        saleId: String,
        productId: String,
        quantity: Int
    ): Observable<ValueResponse<AddToBasketResponse>> {
        // Quantity is passed on without any range check here, and named arguments keep the two
        // String ids from being swapped.
        return addProductBasketRepository.request(
            saleId = saleId,
            productId = productId,
            quantity = quantity
        ).toValueResponse()
    }

}
