/*
 * Fetches an A/B test from ABTestRepository and converts the stream with toValueResponse, so
 * callers receive ValueResponse wrappers rather than bare AbTest values.
 */
package com.garvezo.domain.usecase.basket.testAB

import com.garvezo.domain.model.basket.testAB.ABTestVersion
import com.garvezo.domain.usecase.utils.ValueResponse
import com.garvezo.domain.usecase.utils.toValueResponse

import io.reactivex.Observable

class GetABTestUseCase(private val abRepository: ABTestRepository) {
    /**
     * Both arguments go to the repository unchanged, and no checks run here, so empty strings
     * reach it as they are.
     */
    fun execute(abTestName: String, deviceId: String):
        Observable<ValueResponse<ABTestVersion.Data.AbTest>> =
        abRepository.request(abTestName, deviceId).toValueResponse()
}
