/*
 * Builds a new AddSearchHistoryUseCase per invocation from the same-package property
 * addSearchHistory.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.add_seatch_history.AddSearchHistoryUseCase

internal object AddSearchHistoryUseCaseFactory : () -> AddSearchHistoryUseCase {
    override fun invoke(): AddSearchHistoryUseCase
        = AddSearchHistoryUseCase(addSearchHistory)
}
