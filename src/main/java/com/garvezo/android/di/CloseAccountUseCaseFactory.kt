/*
 * Builds a new CloseAccountUseCase per invocation from the same-package property
 * closeAccountRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.close_account.CloseAccountUseCase

internal object CloseAccountUseCaseFactory : () -> CloseAccountUseCase {
    override fun invoke(): CloseAccountUseCase {
        return CloseAccountUseCase(closeAccountRepository)
    }
}
