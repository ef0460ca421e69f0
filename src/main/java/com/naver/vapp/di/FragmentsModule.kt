package com.naver.vapp.di

import androidx.fragment.app.Fragment

import com.naver.vapp.di.annotation.FragmentKey
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment
import com.naver.vapp.ui.globaltab.feed.FeedFragment
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment
import com.naver.vapp.ui.splash.SplashFragment

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.multibindings.IntoMap

@Module(
    includes = [
        FragmentProvidesModule::class
    ]
)
@InstallIn(FragmentComponent::class)
abstract class FragmentsModule {
    @FragmentKey(BoardFragment::class)
    @IntoMap
    @Binds
    abstract fun bindBoardFragment(fragment: BoardFragment): Fragment

    @FragmentKey(ChannelHomeFragment::class)
    @IntoMap
    @Binds
    abstract fun bindChannelHomeFragment(fragment: ChannelHomeFragment): Fragment

    @FragmentKey(ChannelMyFragment::class)
    @IntoMap
    @Binds
    abstract fun bindChannelMyFragment(fragment: ChannelMyFragment): Fragment

    @FragmentKey(FeedFragment::class)
    @IntoMap
    @Binds
    abstract fun bindFeedFragment(fragment: FeedFragment): Fragment

    @FragmentKey(SplashFragment::class)
    @IntoMap
    @Binds
    abstract fun bindSplashFragment(fragment: SplashFragment): Fragment

    /**
     * Kept in the map though nothing references the binding directly; the factory reaches it by
     * class.
     */
    @Suppress("unused")
    @FragmentKey(ProductFragment::class)
    @IntoMap
    @Binds
    abstract fun bindProductFragment(fragment: ProductFragment): Fragment
}
