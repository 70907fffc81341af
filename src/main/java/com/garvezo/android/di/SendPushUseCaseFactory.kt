/*
 * Each call builds a fresh SendPushUseCase around the shared package-level sendPushRepository.
 */
package com.garvezo.android.di

import com.garvezo.domain.usecase.send_push.SendPushUseCase

internal object SendPushUseCaseFactory : () -> SendPushUseCase {
    override fun invoke(): SendPushUseCase {
        return SendPushUseCase(sendPushRepository)
    }
}
