package com.naver.vapp.ui.globaltab.more.setting.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the push settings view model with the application context and a navigator; the
 * SavedStateHandle goes unused.
 */
public final class PushSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<PushSettingViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;

    @Inject
    public PushSettingViewModel_AssistedFactory(@ApplicationContext Provider<Context> paramProvider, Provider<Navigator> paramProvider1) {
        this.contextProvider = paramProvider;
        this.navigatorProvider = paramProvider1;
    }

    @Override
    @NonNull
    public PushSettingViewModel create(SavedStateHandle paramSavedStateHandle) {
        // Both dependencies are resolved from their providers at each create call.
        return new PushSettingViewModel(this.contextProvider.get(), this.navigatorProvider.get());
    }
}
