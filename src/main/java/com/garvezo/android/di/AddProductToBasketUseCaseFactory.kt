/*
 * Builds a new AddProductBasketUseCase per invocation, passing it the same-package property
 * addProductToBasketRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.AddProductBasketUseCase

internal object AddProductToBasketUseCaseFactory : () -> AddProductBasketUseCase {
    override fun invoke(): AddProductBasketUseCase {
        return AddProductBasketUseCase(addProductToBasketRepository)
    }
}
