/*
 * Checks whether the app must force an update: the version name goes unchanged to the repository
 * and each Boolean answer is wrapped by toValueResponse.
 */
package com.garvezo.domain.usecase.must_force_update

import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class MustForceUpdateUseCase(private var mustForceUpdateRepository: MustForceUpdateRepository) {
    fun execute(versionName: String): Observable<ValueResponse<Boolean>> =
        mustForceUpdateRepository
            .request(versionName)
            .toValueResponse()
}
