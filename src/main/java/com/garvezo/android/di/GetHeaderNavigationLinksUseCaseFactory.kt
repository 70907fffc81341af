/*
 * Builds a new HeaderNavigationLinksUseCase per invocation, passing it the same-package property
 * getHeaderNavigationLinks as its only argument.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.home.HeaderNavigationLinksUseCase

internal object GetHeaderNavigationLinksUseCaseFactory : () -> HeaderNavigationLinksUseCase {
    override fun invoke(): HeaderNavigationLinksUseCase {
        return HeaderNavigationLinksUseCase(getHeaderNavigationLinks)
    }
}
