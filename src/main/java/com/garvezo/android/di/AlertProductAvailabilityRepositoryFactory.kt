/*
 * Function object that constructs a new AlertProductAvailabilityRepositoryImpl on every
 * invocation, so callers never share an instance through it.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.AlertProductAvailabilityRepositoryImpl

internal object AlertProductAvailabilityRepositoryFactory : () -> AlertProductAvailabilityRepositoryImpl {
    override fun invoke(): AlertProductAvailabilityRepositoryImpl {
        return AlertProductAvailabilityRepositoryImpl()
    }
}
