/*
 * Forwards an id and a quantity to the repository and wraps the returned basket stream with
 * toValueResponse.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class SetProductQuantityBasketUseCase(
    private val setProductQuantityBasketRepository: SetProductQuantityBasketRepository
) {

    fun execute(
        productId: String,
        quantity: Int
    ): Observable<ValueResponse<BasketResponseFragment.Data.Basket>> {
        // The caller's productId is sent as the repository's basketProductId, so callers must
        // supply whatever id that parameter expects. Quantity is passed unchecked.
        return setProductQuantityBasketRepository.request(
            basketProductId = productId,
            quantity = quantity
        ).toValueResponse()
    }

}
