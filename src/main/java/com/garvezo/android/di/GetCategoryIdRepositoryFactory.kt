/*
 * Function object that constructs a new GetCategoryIdRepositoryImpl on every invocation, caching
 * nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.GetCategoryIdRepositoryImpl

internal object GetCategoryIdRepositoryFactory : () -> GetCategoryIdRepositoryImpl {
    override fun invoke(): GetCategoryIdRepositoryImpl {
        return GetCategoryIdRepositoryImpl()
    }
}
