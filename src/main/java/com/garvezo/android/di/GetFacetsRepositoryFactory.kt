/*
 * Function object that constructs a new GetFacetsRepositoryImpl on every invocation.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.GetFacetsRepositoryImpl

internal object GetFacetsRepositoryFactory : () -> GetFacetsRepositoryImpl {
    override fun invoke(): GetFacetsRepositoryImpl {
        return GetFacetsRepositoryImpl()
    }
}
