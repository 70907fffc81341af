/*
 * Builds a new GetBackgroundUseCase per invocation from the same-package property
 * getBackgroundRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.background.GetBackgroundUseCase

internal object GetBackgroundUseCaseFactory : () -> GetBackgroundUseCase {
    override fun invoke(): GetBackgroundUseCase {
        return GetBackgroundUseCase(getBackgroundRepository)
    }
}
