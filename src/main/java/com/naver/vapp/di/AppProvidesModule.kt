package com.naver.vapp.di

import android.content.Context
import android.content.res.Configuration

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 복잡하지 않은 공통 utility 위주
 */
@InstallIn(ApplicationComponent::class)
@Module
class AppProvidesModule {
    /**
     * Unscoped, so each injection reads the configuration current at that moment rather than a
     * cached copy.
     */
    @Provides
    fun provideConfiguration(@ApplicationContext context: Context): Configuration {
        return context.resources.configuration
    }
}
