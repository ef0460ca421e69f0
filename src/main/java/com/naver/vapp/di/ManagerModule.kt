package com.naver.vapp.di

import android.content.Context

import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.shared.api.managers.ActivityManager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.manager.StickManager
import com.naver.vapp.shared.manager.WatchedVideoManager
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager
import com.naver.vapp.ui.moment.ChannelManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Every manager comes from ManagerHelper; `!!` throws at injection if the helper returns null for
 * a type.
 */
@InstallIn(ApplicationComponent::class)
@Module
class ManagerModule {
    /**
     * Unscoped: each injection asks ManagerHelper again, so whether instances are shared depends
     * on the helper.
     */
    @Provides
    fun provideActivityManager(
        @ApplicationContext context: Context
    ): ActivityManager = ManagerHelper.getManager(
        context,
        ActivityManager::class.java
    )!!

    @Provides
    fun provideBookmarkManager(
        @ApplicationContext context: Context
    ): BookmarkManager = ManagerHelper.getManager(
        context,
        BookmarkManager::class.java
    )!!

    @Provides
    fun provideChannelManager(
        @ApplicationContext context: Context
    ): ChannelManager = ManagerHelper.getManager(
        context,
        ChannelManager::class.java
    )!!

    @Provides
    fun providePlayerManager(
        @ApplicationContext context: Context
    ): PlayerManager = ManagerHelper.getManager(
        context,
        PlayerManager::class.java
    )!!

    @Provides
    fun provideRealLightStickManager(
        @ApplicationContext context: Context
    ): RealLightStickManager = ManagerHelper.getManager(
        context,
        RealLightStickManager::class.java
    )!!

    @Provides
    fun provideStickManager(
        @ApplicationContext context: Context
    ): StickManager = ManagerHelper.getManager(
        context,
        StickManager::class.java
    )!!

    @Provides
    fun provideWatchedVideoManager(
        @ApplicationContext context: Context
    ): WatchedVideoManager = ManagerHelper.getManager(
        context,
        WatchedVideoManager::class.java
    )!!
}
