/*
 * Function object that constructs a new AddClubPrivilegeRepositoryImpl on every invocation,
 * caching nothing.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.AddClubPrivilegeRepositoryImpl

internal object AddClubPrivilegeBasketRepositoryFactory : () -> AddClubPrivilegeRepositoryImpl {
    override fun invoke(): AddClubPrivilegeRepositoryImpl {
        return AddClubPrivilegeRepositoryImpl()
    }
}
