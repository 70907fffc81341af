/*
 * Sends a list of page information entries to the tracking repository and reports the outcome as a
 * loading response, then a success or an error response.
 */
package com.garvezo.domain.usecase.tracking

import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.toSuccessResponse
import io.reactivex.Observable

class TrackViewInformationUseCase(private val trackViewInformationRepository: TrackViewInformationRepository) {

    fun execute(info: List<InfoPage>): Observable<SuccessResponse> {
        // The list is forwarded as is, so an empty list is still sent.
        return trackViewInformationRepository.request(info).toSuccessResponse()
    }
}
