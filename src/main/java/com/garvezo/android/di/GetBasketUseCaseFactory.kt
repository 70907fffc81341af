/*
 * Builds a new GetBasketUseCase per invocation from the same-package property getBasketRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.GetBasketUseCase

internal object GetBasketUseCaseFactory : () -> GetBasketUseCase {
    override fun invoke(): GetBasketUseCase {
        return GetBasketUseCase(getBasketRepository)
    }
}
