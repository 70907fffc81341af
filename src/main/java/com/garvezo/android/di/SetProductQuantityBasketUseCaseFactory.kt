/*
 * Each call wraps the package-level setProductQuantityBasketRepository in a new
 * SetProductQuantityBasketUseCase; that repository is read on every invocation.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.SetProductQuantityBasketUseCase

internal object SetProductQuantityBasketUseCaseFactory : () -> SetProductQuantityBasketUseCase {
    override fun invoke(): SetProductQuantityBasketUseCase {
        return SetProductQuantityBasketUseCase(setProductQuantityBasketRepository)
    }
}
