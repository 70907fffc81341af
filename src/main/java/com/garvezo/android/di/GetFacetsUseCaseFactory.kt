/*
 * Builds a new GetFacetsUseCase per invocation from the same-package property getFacetsRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.facets.GetFacetsUseCase

internal object GetFacetsUseCaseFactory : () -> GetFacetsUseCase {
    override fun invoke(): GetFacetsUseCase {
        return GetFacetsUseCase(getFacetsRepository)
    }
}
