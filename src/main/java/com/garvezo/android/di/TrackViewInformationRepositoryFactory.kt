/*
 * Each call returns a new TrackViewInformationRepositoryImpl built with no arguments; nothing is
 * cached, so two calls give two instances.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.TrackViewInformationRepositoryImpl

internal object TrackViewInformationRepositoryFactory : () -> TrackViewInformationRepositoryImpl {
    override fun invoke(): TrackViewInformationRepositoryImpl {
        return TrackViewInformationRepositoryImpl()
    }
}
