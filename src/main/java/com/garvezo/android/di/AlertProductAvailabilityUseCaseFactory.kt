/*
 * Builds a new AlertProductAvailabilityUseCase per invocation, handing it the same-package
 * property alertProductAvailabilityRepository instead of constructing a repository itself.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.availability_product.AlertProductAvailabilityUseCase

internal object AlertProductAvailabilityUseCaseFactory : () -> AlertProductAvailabilityUseCase {
    override fun invoke(): AlertProductAvailabilityUseCase {
        return AlertProductAvailabilityUseCase(alertProductAvailabilityRepository)
    }
}
