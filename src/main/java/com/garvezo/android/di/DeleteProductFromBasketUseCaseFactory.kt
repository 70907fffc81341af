/*
 * Builds a new DeleteProductBasketUseCase per invocation, passing it the same-package property
 * deleteProductRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.DeleteProductBasketUseCase

internal object DeleteProductFromBasketUseCaseFactory : () -> DeleteProductBasketUseCase {
    override fun invoke(): DeleteProductBasketUseCase =
        DeleteProductBasketUseCase(deleteProductRepository)
}
