/*
 * Function object that constructs a new CloseAccountRepositoryImpl on every invocation, caching
 * nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.CloseAccountRepositoryImpl

internal object CloseAccountRepositoryFactory : () -> CloseAccountRepositoryImpl {
    override fun invoke(): CloseAccountRepositoryImpl {
        return CloseAccountRepositoryImpl()
    }
}
