/*
 * Builds a new GetABTestUseCase per invocation from the same-package property
 * getABFunnelRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.testAB.GetABTestUseCase

internal object GetABFunnelUseCaseFactory : () -> GetABTestUseCase {
    override fun invoke(): GetABTestUseCase {
        return GetABTestUseCase(getABFunnelRepository)
    }
}
