package com.naver.vapp.ui.globaltab.more.mymoment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MyMomentPageViewModel, pulling each dependency from its provider only when a ViewModel is
 * created.
 */
public final class MyMomentPageViewModel_AssistedFactory implements ViewModelAssistedFactory<MyMomentPageViewModel> {
    private final Provider<Navigator> navigator;
    private final Provider<PlayerManager> playerManager;
    private final Provider<MyMomentRepository> repository;

    @Inject
    public MyMomentPageViewModel_AssistedFactory(Provider<MyMomentRepository> repository, Provider<Navigator> navigator, Provider<PlayerManager> playerManager) {
        this.repository = repository;
        this.navigator = navigator;
        this.playerManager = playerManager;
    }

    @Override
    @NonNull
    public MyMomentPageViewModel create(SavedStateHandle savedStateHandle) {
        // Argument order must match the MyMomentPageViewModel constructor: repository, navigator,
        // player manager.
        return new MyMomentPageViewModel(repository.get(), navigator.get(), playerManager.get());
    }
}
