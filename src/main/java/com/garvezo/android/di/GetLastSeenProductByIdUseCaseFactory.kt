/*
 * Builds a new LastSeenProductByIdUseCase per invocation, passing it the same-package property
 * getLastSeenProductsRepositoryImpl as its only argument.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.last_seen_product.LastSeenProductByIdUseCase

internal object GetLastSeenProductByIdUseCaseFactory : () -> LastSeenProductByIdUseCase {
    override fun invoke(): LastSeenProductByIdUseCase {
        return LastSeenProductByIdUseCase(getLastSeenProductsRepositoryImpl)
    }
}
