/*
 * Function object that constructs a new DeleteSearchHistoryRepositoryImpl on every invocation,
 * caching nothing between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.DeleteSearchHistoryRepositoryImpl

internal object DeleteSearchHistoryRepositoryFactory : () -> DeleteSearchHistoryRepositoryImpl {
    override fun invoke(): DeleteSearchHistoryRepositoryImpl {
        return DeleteSearchHistoryRepositoryImpl()
    }
}
