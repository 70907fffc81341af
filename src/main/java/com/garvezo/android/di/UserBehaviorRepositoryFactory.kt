/*
 * Each call returns a new RegisterUserBehaviorImpl built with no arguments; no instance is kept
 * between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.RegisterUserBehaviorImpl

internal object UserBehaviorRepositoryFactory : () -> RegisterUserBehaviorImpl {
    override fun invoke(): RegisterUserBehaviorImpl {
        return RegisterUserBehaviorImpl()
    }
}
