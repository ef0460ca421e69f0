package com.naver.vapp.ui.home;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.manager.SystemUiManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets HomeActivity's injected fields from providers; each injectMembers call asks every provider
 * once.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<InitManager> initManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<RxContent> contentApiProvider;
    private final Provider<PlaybackContext> playbackContextProvider;
    private final Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider;
    private final Provider<SystemUiManager> systemUiManagerProvider;
    private final Provider<PlayerManager> playerManagerProvider;

    public HomeActivity_MembersInjector(Provider<InitManager> initManagerProvider,
                                        Provider<Navigator> navigatorProvider, Provider<RxContent> contentApiProvider,
                                        Provider<PlaybackContext> playbackContextProvider,
                                        Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider,
                                        Provider<SystemUiManager> systemUiManagerProvider,
                                        Provider<PlayerManager> playerManagerProvider) {
        this.initManagerProvider = initManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.contentApiProvider = contentApiProvider;
        this.playbackContextProvider = playbackContextProvider;
        this.bottomMenuUpdateManagerProvider = bottomMenuUpdateManagerProvider;
        this.systemUiManagerProvider = systemUiManagerProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<InitManager> initManagerProvider,
                                                       Provider<Navigator> navigatorProvider, Provider<RxContent> contentApiProvider,
                                                       Provider<PlaybackContext> playbackContextProvider,
                                                       Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider,
                                                       Provider<SystemUiManager> systemUiManagerProvider,
                                                       Provider<PlayerManager> playerManagerProvider) {
        return new HomeActivity_MembersInjector(initManagerProvider, navigatorProvider, contentApiProvider, playbackContextProvider, bottomMenuUpdateManagerProvider, systemUiManagerProvider, playerManagerProvider);
    }

    /**
     * Fields are set one by one in a fixed order; if a provider throws, the later fields are left
     * unset.
     */
    @Override
    public void injectMembers(HomeActivity instance) {
        injectManager(instance, initManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectContentApi(instance, contentApiProvider.get());
        injectPlaybackContext(instance, playbackContextProvider.get());
        injectBottomMenuUpdateManager(instance, bottomMenuUpdateManagerProvider.get());
        injectSystemUiManager(instance, systemUiManagerProvider.get());
        injectPlayerManager(instance, playerManagerProvider.get());
    }

    /**
     * The signature names the target field; it must match the field in HomeActivity.
     */
    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.manager")
    public static void injectManager(HomeActivity instance, InitManager manager) {
        // Writes the field directly, so it cannot be private in HomeActivity.
        instance.manager = manager;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.navigator")
    public static void injectNavigator(HomeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The provider is named contentApiProvider, yet what it gives is stored in the contentApi
     * field.
     */
    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.contentApi")
    public static void injectContentApi(HomeActivity instance, RxContent contentApi) {
        instance.contentApi = contentApi;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.playbackContext")
    public static void injectPlaybackContext(HomeActivity instance,
                                             PlaybackContext playbackContext) {
        instance.playbackContext = playbackContext;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.bottomMenuUpdateManager")
    public static void injectBottomMenuUpdateManager(HomeActivity instance,
                                                     BottomMenuUpdateManager bottomMenuUpdateManager) {
        instance.bottomMenuUpdateManager = bottomMenuUpdateManager;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.systemUiManager")
    public static void injectSystemUiManager(HomeActivity instance,
                                             SystemUiManager systemUiManager) {
        instance.systemUiManager = systemUiManager;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.home.HomeActivity.playerManager")
    public static void injectPlayerManager(HomeActivity instance, PlayerManager playerManager) {
        instance.playerManager = playerManager;
    }
}
