/*
 * Each call creates a new SetProductQuantityBasketRepositoryImpl with no arguments; the factory
 * keeps no instance, so calls never share one.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.basket.SetProductQuantityBasketRepositoryImpl

internal object SetProductQuantityBasketRepositoryFactory : () -> SetProductQuantityBasketRepositoryImpl {
    override fun invoke(): SetProductQuantityBasketRepositoryImpl {
        return SetProductQuantityBasketRepositoryImpl()
    }
}
