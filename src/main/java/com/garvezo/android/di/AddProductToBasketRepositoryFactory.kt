/*
 * Function object that constructs a new AddProductBasketRepositoryImpl on every invocation,
 * caching nothing between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.basket.AddProductBasketRepositoryImpl

internal object AddProductToBasketRepositoryFactory : () -> AddProductBasketRepositoryImpl {
    override fun invoke(): AddProductBasketRepositoryImpl {
        return AddProductBasketRepositoryImpl()
    }
}
