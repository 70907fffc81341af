/*
 * Exposes the basket stream from GetBasketRepository in the same
 * ValueResponse<BasketResponseFragment.Data.Basket> shape used by the delete, club-privilege and
 * quantity use cases.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetBasketUseCase(
    private val getBasketRepository: GetBasketRepository
) {

    fun execute(): Observable<ValueResponse<BasketResponseFragment.Data.Basket>> {
        // Only wraps the repository stream in ValueResponse.
        return getBasketRepository.request().toValueResponse()
    }

}
