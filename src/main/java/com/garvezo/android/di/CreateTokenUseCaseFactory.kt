/*
 * Builds a new CreateTokenUseCase per invocation from the same-package property createToken.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.create_token.CreateTokenUseCase

internal object CreateTokenUseCaseFactory : () -> CreateTokenUseCase {
    override fun invoke(): CreateTokenUseCase
        = CreateTokenUseCase(createToken)
}
