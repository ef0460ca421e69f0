package com.naver.vapp.di

import androidx.fragment.app.FragmentFactory

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-scoped so the factory can be built from the activity's graph, where the fragment map is
 * available.
 */
@InstallIn(ActivityComponent::class)
@Module
abstract class FragmentBuilder {
    @Binds
    abstract fun bindFragmentFactory(factory: DaggerFragmentFactory): FragmentFactory
}
