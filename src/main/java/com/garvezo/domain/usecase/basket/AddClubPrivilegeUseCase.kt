/*
 * Calls the parameterless repository request and applies toValueResponse. Callers receive the
 * returned basket as ValueResponse<BasketResponseFragment.Data.Basket>, and nothing else is added.
 */
package com.garvezo.domain.usecase.basket

import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class AddClubPrivilegeUseCase(
    private val addClubPrivilegeRepository: AddClubPrivilegeRepository
) {

    fun execute(): Observable<ValueResponse<BasketResponseFragment.Data.Basket>> {
        return addClubPrivilegeRepository.request().toValueResponse()
    }

}
