package com.naver.vapp.ui.channeltab.schedule.detail;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's player manager field from its provider.
 */
public final class ScheduleDetailFragment_MembersInjector implements MembersInjector<ScheduleDetailFragment> {
    private final Provider<PlayerManager> playerManagerProvider;

    public ScheduleDetailFragment_MembersInjector(Provider<PlayerManager> playerManagerProvider) {
        this.playerManagerProvider = playerManagerProvider;
    }

    public static MembersInjector<ScheduleDetailFragment> create(Provider<PlayerManager> playerManagerProvider) {
        return new ScheduleDetailFragment_MembersInjector(playerManagerProvider);
    }

    @InjectedFieldSignature("com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment.playerManager")
    public static void injectPlayerManager(ScheduleDetailFragment scheduleDetailFragment, PlayerManager playerManager) {
        // Writes the field directly, so it must stay non-private and keep the name in the
        // signature above.
        scheduleDetailFragment.playerManager = playerManager;
    }

    @Override
    public void injectMembers(ScheduleDetailFragment scheduleDetailFragment) {
        // One get() per injection; whether instances are shared depends on the binding scope.
        injectPlayerManager(scheduleDetailFragment, this.playerManagerProvider.get());
    }
}
