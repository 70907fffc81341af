/*
 * Each call yields a new SliderUniverseRepositoryImpl built with no arguments; the factory object
 * caches nothing between calls.
 */
package com.garvezo.android.di

import com.garvezo.data.repositoryimpl.SliderUniverseRepositoryImpl

internal object SliderUniverseRepositoryFactory : () -> SliderUniverseRepositoryImpl {
    override fun invoke(): SliderUniverseRepositoryImpl {
        return SliderUniverseRepositoryImpl()
    }
}
