/*
 * Function object that constructs a new GetBasketRepositoryImpl on every invocation, caching
 * nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.basket.GetBasketRepositoryImpl

internal object GetBasketRepositoryFactory : () -> GetBasketRepositoryImpl {
    override fun invoke(): GetBasketRepositoryImpl {
        return GetBasketRepositoryImpl()
    }
}
