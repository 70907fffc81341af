/*
 * Function object that constructs a new HeaderNavigationLinksRepositoryImpl on every invocation,
 * caching nothing between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.HeaderNavigationLinksRepositoryImpl

internal object GetHeaderNavigationLinksFactory : () -> HeaderNavigationLinksRepositoryImpl {
    override fun invoke(): HeaderNavigationLinksRepositoryImpl {
        return HeaderNavigationLinksRepositoryImpl()
    }
}
