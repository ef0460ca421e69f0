package com.naver.vapp.shared.di

import android.content.Context
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.api.managers.InitManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.manager.ChatDBManager
import com.naver.vapp.shared.manager.NoticesDBManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Every manager comes from ManagerHelper with the application context, so one instance is not tied
 * to any activity lifecycle.
 */
@Module
@InstallIn(ApplicationComponent::class)
class SharedModule {

    /**
     * No scope annotation here, so each injection calls getManager again; any sharing depends on
     * ManagerHelper.
     */
    @Provides
    fun provideChatDBManager(@ApplicationContext context: Context): ChatDBManager {
        // The !! turns a null lookup into a NullPointerException at injection time instead of
        // handing a null to a non-null dependency.
        return ManagerHelper.getManager(context, ChatDBManager::class.java)!!
    }

    @Provides
    fun provideAuthorLanguageFilterManager(@ApplicationContext context: Context):
        AuthorLanguageFilterManager {
            return ManagerHelper.getManager(context, AuthorLanguageFilterManager::class.java)!!
        }

    @Provides
    fun provideInitManager(@ApplicationContext context: Context): InitManager {
        return ManagerHelper.getManager(context, InitManager::class.java)!!
    }

    @Provides
    fun provideLocaleManager(@ApplicationContext context: Context): LocaleManager {
        return ManagerHelper.getManager(context, LocaleManager::class.java)!!
    }

    @Provides
    fun provideNoticesDBManager(@ApplicationContext context: Context): NoticesDBManager {
        return ManagerHelper.getManager(context, NoticesDBManager::class.java)!!
    }
}
