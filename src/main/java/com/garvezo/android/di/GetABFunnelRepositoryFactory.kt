/*
 * Function object that constructs a new ABTestRepositoryImpl on every invocation, caching nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.basket.testAB.ABTestRepositoryImpl

internal object GetABFunnelRepositoryFactory : () -> ABTestRepositoryImpl {
    override fun invoke(): ABTestRepositoryImpl {
        return ABTestRepositoryImpl()
    }
}
