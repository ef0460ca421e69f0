package com.naver.vapp.di

import android.content.Context

import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.PostApis
import com.naver.vapp.shared.api.service.RxComment
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxHttp
import com.naver.vapp.shared.api.service.RxLive
import com.naver.vapp.shared.api.service.RxMco
import com.naver.vapp.shared.api.service.RxUpload
import com.naver.vapp.shared.api.service.RxUser
import com.naver.vapp.shared.api.service.RxVhs

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Service objects are taken from ApiManager once and cached as singletons for the application
 * lifetime.
 */
@InstallIn(ApplicationComponent::class)
@Module
class NetModule {
    /**
     * Each provider calls ApiManager.from with the application context, so no activity is retained
     * by these singletons.
     */
    @Singleton
    @Provides
    fun providePostApis(
        @ApplicationContext context: Context
    ) : PostApis = ApiManager.from(context).postApi

    @Singleton
    @Provides
    fun provideRxComment(
        @ApplicationContext context: Context
    ): RxComment = ApiManager.from(context).commentService

    @Singleton
    @Provides
    fun provideRxContent(
        @ApplicationContext context: Context
    ): RxContent = ApiManager.from(context).contentService

    @Singleton
    @Provides
    fun provideRxContentCompat(
        @ApplicationContext context: Context
    ): RxContentCompat = ApiManager.from(context).contentCompatService

    @Singleton
    @Provides
    fun provideRxFanship(
        @ApplicationContext context: Context
    ): RxFanship = ApiManager.from(context).fanshipApi

    @Singleton
    @Provides
    fun provideRxHttp(
        @ApplicationContext context: Context
    ): RxHttp = ApiManager.from(context).httpService

    @Singleton
    @Provides
    fun provideRxLive(
        @ApplicationContext context: Context
    ): RxLive = ApiManager.from(context).liveService

    @Singleton
    @Provides
    fun provideRxMco(
        @ApplicationContext context: Context
    ): RxMco = ApiManager.from(context).mco

    @Singleton
    @Provides
    fun provideRxUpload(
        @ApplicationContext context: Context
    ): RxUpload = ApiManager.from(context).uploadService

    @Singleton
    @Provides
    fun provideRxUser(
        @ApplicationContext context: Context
    ): RxUser = ApiManager.from(context).userService

    @Singleton
    @Provides
    fun provideRxVhs(
        @ApplicationContext context: Context
    ): RxVhs = ApiManager.from(context).vhsService
}
