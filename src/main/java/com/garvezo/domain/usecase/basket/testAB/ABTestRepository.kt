/*
 * Defines the source that fetches one A/B test's data for a given test name and device id.
 */
package com.garvezo.domain.usecase.basket.testAB

import com.garvezo.domain.model.basket.testAB.ABTestVersion

import io.reactivex.Observable

interface ABTestRepository {
    fun request(abTestName: String, deviceId: String): Observable<ABTestVersion.Data.AbTest>
}
