package com.naver.vapp.ui.moment;

import com.naver.vapp.ui.moment.menu.MomentBottomMenu;
import com.naver.vapp.ui.moment.repository.MomentEntryRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MomentEntryFragment_MembersInjector implements MembersInjector<MomentEntryFragment> {
    private final Provider<MomentBottomMenu> momentBottomMenuProvider;
    private final Provider<MomentEntryRepository> repositoryProvider;

    public MomentEntryFragment_MembersInjector(Provider<MomentEntryRepository> repositoryProvider, Provider<MomentBottomMenu> momentBottomMenuProvider) {
        this.repositoryProvider = repositoryProvider;
        this.momentBottomMenuProvider = momentBottomMenuProvider;
    }

    public static MembersInjector<MomentEntryFragment> create(Provider<MomentEntryRepository> repositoryProvider, Provider<MomentBottomMenu> momentBottomMenuProvider) {
        return new MomentEntryFragment_MembersInjector(repositoryProvider, momentBottomMenuProvider);
    }

    @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentEntryFragment.momentBottomMenu")
    public static void injectMomentBottomMenu(MomentEntryFragment momentEntryFragment, MomentBottomMenu momentBottomMenu) {
        // Direct field assignment, so the target field must not be private.
        momentEntryFragment.momentBottomMenu = momentBottomMenu;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentEntryFragment.repository")
    public static void injectRepository(MomentEntryFragment momentEntryFragment, MomentEntryRepository momentEntryRepository) {
        momentEntryFragment.repository = momentEntryRepository;
    }

    /**
     * Sets the repository before the bottom menu, and takes a fresh instance from each provider on
     * every injection.
     */
    @Override
    public void injectMembers(MomentEntryFragment momentEntryFragment) {
        injectRepository(momentEntryFragment, this.repositoryProvider.get());
        injectMomentBottomMenu(momentEntryFragment, this.momentBottomMenuProvider.get());
    }
}
