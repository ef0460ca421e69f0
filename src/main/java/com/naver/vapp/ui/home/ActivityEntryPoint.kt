package com.naver.vapp.ui.home

import androidx.fragment.app.FragmentFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Gives activities the fragment factory before super.onCreate, when field injection has not run yet.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityEntryPoint {
    fun fragmentFactory(): FragmentFactory
}
