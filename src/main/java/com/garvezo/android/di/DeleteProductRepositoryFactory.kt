/*
 * Function object that constructs a new DeleteProductBasketRepositoryImpl on every invocation,
 * caching nothing between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.basket.DeleteProductBasketRepositoryImpl

internal object DeleteProductRepositoryFactory : () -> DeleteProductBasketRepositoryImpl {
    override fun invoke(): DeleteProductBasketRepositoryImpl {
        return DeleteProductBasketRepositoryImpl()
    }
}
