package com.naver.vapp.di

import com.naver.vapp.shared.di.SharedModule
import com.naver.vapp.ui.live.di.LiveModule

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Hilt module installed in the application component; its includes list pulls every listed module
 * into the graph, even those declaring other components.
 */
@InstallIn(ApplicationComponent::class)
@Module(
    includes = [
        FragmentBuilder::class,
        FragmentsModule::class, // 새로운 fragment 추가 시

        AppProvidesModule::class, // 외부 라이브러리 추가 및 공통 Utility 추가
        NetModule::class,
        SharedModule::class,
        ManagerModule::class,

        // 기능별 (큰 단위) Presentation layer (ViewModel) 추가
        LiveModule::class,

        ViewWithFragmentModule::class
    ]
)
interface AppComponent
