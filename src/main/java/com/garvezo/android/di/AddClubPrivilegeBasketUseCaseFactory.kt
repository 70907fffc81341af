/*
 * Builds a new AddClubPrivilegeUseCase per invocation, handing it the same-package property
 * addClubPrivilegeBasketRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.basket.AddClubPrivilegeUseCase

internal object AddClubPrivilegeBasketUseCaseFactory : () -> AddClubPrivilegeUseCase {
    override fun invoke(): AddClubPrivilegeUseCase {
        return AddClubPrivilegeUseCase(addClubPrivilegeBasketRepository)
    }
}
