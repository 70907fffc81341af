/*
 * Function object returning a freshly constructed CreateTokenRepositoryImpl each time it is
 * invoked.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.CreateTokenRepositoryImpl

internal object CreateTokenRepositoryFactory : () -> CreateTokenRepositoryImpl {
    override fun invoke(): CreateTokenRepositoryImpl
        = CreateTokenRepositoryImpl()
}
