package com.naver.vapp.ui.globaltab.more.mymoment;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the providers themselves on, not values from
 * them.
 */
public final class MyMomentPageViewModel_AssistedFactory_Factory implements Factory<MyMomentPageViewModel_AssistedFactory> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PlayerManager> playerManagerProvider;
    private final Provider<MyMomentRepository> repositoryProvider;

    public MyMomentPageViewModel_AssistedFactory_Factory(Provider<MyMomentRepository> repositoryProvider, Provider<Navigator> navigatorProvider, Provider<PlayerManager> playerManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    @Override
    public MyMomentPageViewModel_AssistedFactory get() {
        // Provider.get is not called here, so nothing is resolved until
        // MyMomentPageViewModel_AssistedFactory.create runs.
        return newInstance(repositoryProvider, navigatorProvider, playerManagerProvider);
    }

    public static MyMomentPageViewModel_AssistedFactory_Factory create(Provider<MyMomentRepository> repositoryProvider, Provider<Navigator> navigatorProvider, Provider<PlayerManager> playerManagerProvider) {
        return new MyMomentPageViewModel_AssistedFactory_Factory(repositoryProvider, navigatorProvider, playerManagerProvider);
    }

    /**
     * Parameter order is repository, navigator, player manager, which differs from the order the
     * fields are declared in.
     */
    public static MyMomentPageViewModel_AssistedFactory newInstance(Provider<MyMomentRepository> repository, Provider<Navigator> navigator, Provider<PlayerManager> playerManager) {
        return new MyMomentPageViewModel_AssistedFactory(repository, navigator, playerManager);
    }
}
