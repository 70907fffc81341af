/*
 * Function object that constructs a new GetBackgroundRepositoryImpl on every invocation, caching
 * nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.GetBackgroundRepositoryImpl

internal object GetBackgroundRepositoryFactory : () -> GetBackgroundRepositoryImpl {
    override fun invoke(): GetBackgroundRepositoryImpl {
        return GetBackgroundRepositoryImpl()
    }
}
