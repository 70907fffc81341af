/*
 * Builds a new GetCategoryBySaleIdUseCase per invocation, passing it the same-package property
 * getCategoryIdRepository as its only argument.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.products.category.GetCategoryBySaleIdUseCase

internal object GetCategoryBySaleIdUseCaseFactory : () -> GetCategoryBySaleIdUseCase {
    override fun invoke(): GetCategoryBySaleIdUseCase {
        return GetCategoryBySaleIdUseCase(getCategoryIdRepository)
    }
}
