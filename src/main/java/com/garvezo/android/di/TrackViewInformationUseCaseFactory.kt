/*
 * Each call builds a new TrackViewInformationUseCase over the package-level
 * trackViewInformationRepository, so use cases differ but share that repository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.tracking.TrackViewInformationUseCase

internal object TrackViewInformationUseCaseFactory : () -> TrackViewInformationUseCase {
    override fun invoke(): TrackViewInformationUseCase {
        return TrackViewInformationUseCase(trackViewInformationRepository)
    }
}
