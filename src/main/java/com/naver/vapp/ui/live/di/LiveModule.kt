package com.naver.vapp.ui.live.di

import androidx.fragment.app.Fragment
import com.naver.vapp.di.annotation.FragmentKey
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment
import com.naver.vapp.ui.live.fragments.LiveEndFragment
import com.naver.vapp.ui.live.fragments.LiveSettingFragment
import com.naver.vapp.ui.live.fragments.LiveTypeFragment
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.multibindings.IntoMap

/**
 * Each binding puts a fragment into a map keyed by its class, so a fragment factory can build
 * these four live screens by class with injection.
 */
@InstallIn(FragmentComponent::class)
@Module
abstract class LiveModule {

    /**
     * Adding a live fragment means adding a matching binding here; without one, the map has no
     * entry for that class.
     */
    @Binds
    @IntoMap
    @FragmentKey(LiveTypeFragment::class)
    abstract fun bindLiveTypeFragment(fragment: LiveTypeFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LiveBroadcastFragment::class)
    abstract fun bindLiveBroadcastFragment(fragment: LiveBroadcastFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LiveEndFragment::class)
    abstract fun bindLiveEndFragment(fragment: LiveEndFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LiveSettingFragment::class)
    abstract fun bindLiveSettingFragment(fragment: LiveSettingFragment): Fragment
}
