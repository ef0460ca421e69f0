package com.naver.vapp.ui.globaltab.more.setting.push;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the api and navigator fields; each injection asks its provider for a fresh get, so scoping
 * depends on the binding.
 */
public final class PushSettingForChannelListFragment_MembersInjector implements MembersInjector<PushSettingForChannelListFragment> {
    private final Provider<RxFanship> apiProvider;

    private final Provider<Navigator> navigatorProvider;

    public PushSettingForChannelListFragment_MembersInjector(Provider<RxFanship> paramProvider, Provider<Navigator> paramProvider1) {
        this.apiProvider = paramProvider;
        this.navigatorProvider = paramProvider1;
    }

    public static MembersInjector<PushSettingForChannelListFragment> create(Provider<RxFanship> paramProvider, Provider<Navigator> paramProvider1) {
        return new PushSettingForChannelListFragment_MembersInjector(paramProvider, paramProvider1);
    }

    /**
     * The signature names the target field, which must stay non-private for this direct assignment
     * to compile.
     */
    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.api")
    public static void injectApi(PushSettingForChannelListFragment paramPushSettingForChannelListFragment, RxFanship paramRxFanship) {
        paramPushSettingForChannelListFragment.api = paramRxFanship;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.navigator")
    public static void injectNavigator(PushSettingForChannelListFragment paramPushSettingForChannelListFragment, Navigator paramNavigator) {
        paramPushSettingForChannelListFragment.navigator = paramNavigator;
    }

    /**
     * Order is api then navigator; neither setter reads the other, so order carries no meaning
     * here.
     */
    @Override
    public void injectMembers(PushSettingForChannelListFragment paramPushSettingForChannelListFragment) {
        injectApi(paramPushSettingForChannelListFragment, this.apiProvider.get());
        injectNavigator(paramPushSettingForChannelListFragment, this.navigatorProvider.get());
    }
}
