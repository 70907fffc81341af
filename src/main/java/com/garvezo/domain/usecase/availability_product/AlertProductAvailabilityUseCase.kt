/*
 * Forwards the three ids to the repository and turns its Completable into an Observable of
 * SuccessResponse with toSuccessResponse.
 */
package com.garvezo.domain.usecase.availability_product

import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.toSuccessResponse

import io.reactivex.Observable

class AlertProductAvailabilityUseCase(
    private val alertProductAvailabilityRepository: AlertProductAvailabilityRepository
) {

    fun execute(
        saleId: String,
        productId: String,
        productGroupId: String
    ): Observable<SuccessResponse> {
        // Named arguments keep the three String ids, which share one type, from being swapped
        // without a compile error.
        return alertProductAvailabilityRepository.request(
            saleId = saleId,
            productId = productId,
            productGroupId = productGroupId
        ).toSuccessResponse()
    }

}
