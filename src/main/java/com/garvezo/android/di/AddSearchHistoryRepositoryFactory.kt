/*
 * Function object returning a freshly constructed AddSearchHistoryRepositoryImpl each time it is
 * invoked.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.AddSearchHistoryRepositoryImpl

internal object AddSearchHistoryRepositoryFactory : () -> AddSearchHistoryRepositoryImpl {
    override fun invoke(): AddSearchHistoryRepositoryImpl
        = AddSearchHistoryRepositoryImpl()
}
