/*
 * Builds a new DeleteSearchHistoryUseCase per invocation from the same-package property
 * deleteSearchHistory.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.delete_history.DeleteSearchHistoryUseCase

internal object DeleteSearchHistoryUseCaseFactory : () -> DeleteSearchHistoryUseCase {
    override fun invoke(): DeleteSearchHistoryUseCase = DeleteSearchHistoryUseCase(deleteSearchHistory)
}
