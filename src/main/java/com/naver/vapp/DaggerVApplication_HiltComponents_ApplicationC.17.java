package com.naver.vapp;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.ChatDBManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelHomeChatFragment;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitInputFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiRepository;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingBoardFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListFragment;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneFragment;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsFragment;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryInputFragment;
import com.naver.vapp.ui.error.EmptySpecialBoxExceptionFragment;
import com.naver.vapp.ui.globaltab.discover.DiscoverRepository;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.more.MoreFragment;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkFragment;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinRepository;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentFragment;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;
import com.naver.vapp.ui.globaltab.more.notice.NoticeFragment;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickFragment;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipFragment;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerFragment;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditGenderProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditNickNameProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingFragment;
import com.naver.vapp.ui.globaltab.more.store.stick.StickFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedFragment;
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiFragment;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchFragment;
import com.naver.vapp.ui.home.search.result.SearchResultFragment;
import com.naver.vapp.ui.home.search.tagend.TagEndFragment;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory;
import com.naver.vapp.ui.login.programinfo.ProgramAboutFragment;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.component.PIPOverlayFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatOverlayFragment;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentPickedOverlayFragment2;
import com.naver.vapp.ui.playback.component.stick.StickListDialogFragment;
import com.naver.vapp.ui.playback.menu.playlist.VideoListFragment;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.comment.CommentEditRepository;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.successive.agreement.AgreementFragment;
import com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment;
import com.naver.vapp.ui.successive.essential.EssentialFragment;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the component tree: it owns the application-wide providers and scoped instances, and
 * every activity-retained, activity, fragment and view component is an inner class that reaches
 * them through the enclosing instance.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    /**
     * Providers are created on first use and held in volatile fields so that a thread reading one
     * sees it fully constructed.
     */
    private volatile Provider<ChatDBManager> chatDBManagerProvider;

    private volatile Provider<PlaybackApi> playbackApiProvider;

    private volatile Provider<InitManager> initManagerProvider;

    private volatile Provider<StickManager> stickManagerProvider;

    private volatile Provider<RxFanship> rxFanshipProvider;

    // Lazily created scoped instances; the sentinel marks "not yet created".
    private volatile Object firstScopedInstance = new MemoizedSentinel();

    /**
     * Each scoped slot starts as its own sentinel object; a slot still holding a sentinel has not
     * been created, so a real value can be told apart even when the bound instance could otherwise
     * be confused with a default.
     */
    private volatile Object secondScopedInstance = new MemoizedSentinel();

    private volatile Object thirdScopedInstance = new MemoizedSentinel();

    private volatile Object fourthScopedInstance = new MemoizedSentinel();

    private volatile Object fifthScopedInstance = new MemoizedSentinel();

    private volatile Object sixthScopedInstance = new MemoizedSentinel();

    /**
     * Module instances are fixed for the life of the component; binding methods read them from
     * these fields and they are never replaced.
     */
    private final ApplicationContextModule applicationContextModule;

    private final ManagerModule managerModule;

    private final NetModule netModule;

    private final SharedModule sharedModule;

    private final FragmentProvidesModule fragmentProvidesModule;

    private final PlaybackApiModule playbackApiModule;

    private final AppProvidesModule appProvidesModule;

    private final ViewWithFragmentModule viewWithFragmentModule;

    /**
     * One instance per retained activity scope; it carries no state of its own and only hosts the
     * builders for the shorter-lived components below it.
     */
    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * Activity components live as long as one activity instance, so the providers and scoped
         * slots below are per activity and are not shared between activities.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            /**
             * Each view-model factory and repository provider is likewise created once per
             * activity on first request and then reused.
             */
            private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModel_AssistedFactoryProvider;

            private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModel_AssistedFactoryProvider;

            private volatile Provider<ChatBottomSheetViewModel_AssistedFactory> chatBottomSheetViewModel_AssistedFactoryProvider;

            private volatile Provider<LiveTypeViewModel_AssistedFactory> liveTypeViewModel_AssistedFactoryProvider;

            private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModel_AssistedFactoryProvider;

            private volatile Provider<MomentPickedViewModel_AssistedFactory> momentPickedViewModel_AssistedFactoryProvider;

            private volatile Provider<SplashFragment> splashFragmentProvider;

            private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModel_AssistedFactoryProvider;

            private volatile Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModel_AssistedFactoryProvider;

            private volatile Provider<UploadRepository> uploadRepositoryProvider;

            private volatile Provider<FeedFragment> feedFragmentProvider;

            private volatile Provider<ChatUploadViewModel_AssistedFactory> chatUploadViewModel_AssistedFactoryProvider;

            private volatile Provider<ChemiRepository> chemiRepositoryProvider;

            private volatile Provider<MyCoinRepository> myCoinRepositoryProvider;

            private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModel_AssistedFactoryProvider;

            private volatile Provider<ProductFragment> productFragmentProvider;

            private volatile Provider<CommentEditRepository> commentEditRepositoryProvider;

            private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardFragment> boardFragmentProvider;

            private volatile Provider<MyFanshipRepository> myFanshipRepositoryProvider;

            private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;

            private volatile Provider<CommentRepository> commentRepositoryProvider;

            private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModel_AssistedFactoryProvider;

            private volatile Provider<MyMomentRepository> myMomentRepositoryProvider;

            private volatile Provider<LikeRepository> likeRepositoryProvider;

            private volatile Provider<LiveEndFragment> liveEndFragmentProvider;

            private volatile Provider<MyWatchedViewModel_AssistedFactory> myWatchedViewModel_AssistedFactoryProvider;

            private volatile Provider<NotiViewModel_AssistedFactory> notiViewModel_AssistedFactoryProvider;

            private volatile Provider<AccountViewModel_AssistedFactory> accountViewModel_AssistedFactoryProvider;

            private volatile Provider<ConfirmApplicationViewModel_AssistedFactory> confirmApplicationViewModel_AssistedFactoryProvider;

            private volatile Provider<NoticeViewModel_AssistedFactory> noticeViewModel_AssistedFactoryProvider;

            private volatile Provider<PlaybackContext> playbackContextProvider;

            private volatile Provider<CountySearchViewModel_AssistedFactory> countySearchViewModel_AssistedFactoryProvider;

            private volatile Provider<LiveSettingRepository> liveSettingRepositoryProvider;

            private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModel_AssistedFactoryProvider;

            private volatile Provider<DiscoverRepository> discoverRepositoryProvider;

            private volatile Provider<PlaybackEvent> playbackEventProvider;

            private volatile Provider<BoardStarFilterViewModel_AssistedFactory> boardStarFilterViewModel_AssistedFactoryProvider;

            private volatile Provider<ErrorOverlayViewModel_AssistedFactory> errorOverlayViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardViewModel_AssistedFactory> boardViewModel_AssistedFactoryProvider;

            private volatile Provider<PlaybackMenuViewModel_AssistedFactory> playbackMenuViewModel_AssistedFactoryProvider;

            private volatile Provider<TimeBarViewModel> timeBarViewModelProvider;

            // Lazily created activity-scoped instances; the sentinel marks "not yet created".
            private volatile Object firstScopedInstance = new MemoizedSentinel();

            private volatile Object secondScopedInstance = new MemoizedSentinel();

            private volatile Object thirdScopedInstance = new MemoizedSentinel();

            private volatile Object fourthScopedInstance = new MemoizedSentinel();

            /**
             * The activity this component was built for; ActivityCBuilder rejects a null activity,
             * so this field is never null.
             */
            private final Activity activity;

            /**
             * A fragment component is built per fragment and lives inside its activity component,
             * so it can reach activity- and application-scoped objects through the enclosing
             * instances.
             */
            public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {
                /**
                 * Playback view model provider for this fragment; it is served through the
                 * SwitchingProvider with id 0.
                 */
                private volatile Provider<PlaybackViewModel> playbackViewModelProvider;

                /**
                 * Set from FragmentCBuilder, which requires a non-null fragment before build()
                 * succeeds.
                 */
                private final Fragment fragment;

                /**
                 * The injection methods have empty bodies, so calling one for these fragment types
                 * assigns no fields; adding an injected member to one of these fragments needs a
                 * matching body here.
                 */
                @Override
                public void injectEditGenderProfileFragment(EditGenderProfileFragment editGenderProfileFragment) {
                }

                @Override
                public void injectWelcomeKitInputFragment(WelcomeKitInputFragment welcomeKitInputFragment) {
                }

                @Override
                public void injectEmptySpecialBoxExceptionFragment(
                        EmptySpecialBoxExceptionFragment emptySpecialBoxExceptionFragment) {
                }

                @Override
                public void injectStickerDownloadFragment(StickerDownloadFragment stickerDownloadFragment) {
                }

                @Override
                public void injectShareOptionsFragment(ShareOptionsFragment shareOptionsFragment) {
                }

                @Override
                public void injectMoreFragment(MoreFragment moreFragment) {
                }

                @Override
                public void injectProgramAboutFragment(ProgramAboutFragment programAboutFragment) {
                }

                @Override
                public void injectMyWatchedFragment(MyWatchedFragment myWatchedFragment) {
                }

                @Override
                public void injectPIPOverlayFragment(PIPOverlayFragment pIPOverlayFragment) {
                }

                @Override
                public void injectDeliveryInputFragment(DeliveryInputFragment deliveryInputFragment) {
                }

                @Override
                public void injectEditNickNameProfileFragment(
                        EditNickNameProfileFragment editNickNameProfileFragment) {
                }

                @Override
                public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
                }

                @Override
                public void injectVideoListFragment(VideoListFragment videoListFragment) {
                }

                @Override
                public void injectPurchasesVlivePlusFragment(
                        PurchasesVlivePlusFragment purchasesVlivePlusFragment) {
                }

                @Override
                public void injectAgreementFragment(AgreementFragment agreementFragment) {
                }

                @Override
                public void injectStickListDialogFragment(
                        StickListDialogFragment stickListDialogFragment) {
                }

                @Override
                public void injectTimezoneFragment(TimezoneFragment timezoneFragment) {
                }

                @Override
                public void injectStickFragment(StickFragment stickFragment) {
                }

                @Override
                public void injectPushSettingFragment(PushSettingFragment pushSettingFragment) {
                }

                @Override
                public void injectSearchFragment(SearchFragment searchFragment) {
                }

                @Override
                public void injectNoticeFragment(NoticeFragment noticeFragment) {
                }

                @Override
                public void injectNotiFragment(NotiFragment notiFragment) {
                }

                @Override
                public void injectRequiredInformationFragment(
                        RequiredInformationFragment requiredInformationFragment) {
                }

                @Override
                public void injectPlaybackLiveChatOverlayFragment(
                        PlaybackLiveChatOverlayFragment playbackLiveChatOverlayFragment) {
                }

                @Override
                public void injectPurchasesFanshipFragment(
                        PurchasesFanshipFragment purchasesFanshipFragment) {
                }

                @Override
                public void injectChannelHomeChatFragment(ChannelHomeChatFragment channelHomeChatFragment) {
                }

                @Override
                public void injectMomentPickedOverlayFragment2(
                        MomentPickedOverlayFragment2 momentPickedOverlayFragment2) {
                }

                @Override
                public void injectChannelMyFragment(ChannelMyFragment channelMyFragment) {
                }

                @Override
                public void injectScheduleListFragment(ScheduleListFragment scheduleListFragment) {
                }

                @Override
                public void injectFanshipTicketFragment(FanshipTicketFragment fanshipTicketFragment) {
                }

                @Override
                public void injectPlaybackLiveChatFragment(
                        PlaybackLiveChatFragment playbackLiveChatFragment) {
                }

                @Override
                public void injectMyFanshipDetailFragment(
                        MyFanshipDetailFragment myFanshipDetailFragment) {
                }

                @Override
                public void injectTagEndFragment(TagEndFragment tagEndFragment) {
                }

                @Override
                public void injectPurchasesStickerFragment(
                        PurchasesStickerFragment purchasesStickerFragment) {
                }

                @Override
                public void injectProductFragment(ProductFragment productFragment) {
                }

                @Override
                public void injectChannelLeaveFragment(ChannelLeaveFragment channelLeaveFragment) {
                }

                @Override
                public void injectChannelAboutFragment(ChannelAboutFragment channelAboutFragment) {
                }

                @Override
                public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
                }

                @Override
                public void injectChannelMySettingBoardFragment(
                        ChannelMySettingBoardFragment channelMySettingBoardFragment) {
                }

                @Override
                public void injectEssentialBirthdayFragment(
                        EssentialBirthdayFragment essentialBirthdayFragment) {
                }

                @Override
                public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
                }

                @Override
                public void injectPurchasesLightStickFragment(
                        PurchasesLightStickFragment purchasesLightStickFragment) {
                }

                @Override
                public void injectMyMomentFragment(MyMomentFragment myMomentFragment) {
                }

                @Override
                public void injectMyFanshipFragment(MyFanshipFragment myFanshipFragment) {
                }

                @Override
                public void injectEssentialFragment(EssentialFragment essentialFragment) {
                }

                /**
                 * One provider class serves every binding of this component by numeric id, so
                 * adding a binding means adding an id branch in get() and constructing the
                 * provider with that id.
                 */
                public final class SwitchingProvider<T> implements Provider<T> {
                    private final int id;

                    public SwitchingProvider(int id) {
                        this.id = id;
                    }

                    // Only id 0 is bound here: the fragment's playback view model.
                    @SuppressWarnings("unchecked")
                    @Override
                    public T get() {
                        // The unchecked cast below depends on this guard: only id 0 reaches it, so
                        // T must be the playback view model type for whoever created this provider
                        // with id 0.
                        if (id != 0) {
                            throw new AssertionError(id);
                        }
                        // Id 0 is the only binding this provider serves; any other id means a
                        // caller was wired to this provider by mistake, so it fails fast with an
                        // AssertionError carrying the bad id instead of returning a wrong type.
                        return (T) FragmentCImpl.getPlaybackViewModel(FragmentCImpl.this);
                    }
                }

                /**
                 * The view component holds no state; the view passed to it is checked by the
                 * builder and then not kept.
                 */
                public final class ViewWithFragmentCImpl extends VApplication_HiltComponents.ViewWithFragmentC {
                    private ViewWithFragmentCImpl(View view) {
                    }
                }

                public final class ViewWithFragmentCBuilder
                        implements VApplication_HiltComponents.ViewWithFragmentC.Builder {
                    private View view;

                    private ViewWithFragmentCBuilder() {
                    }

                    @Override
                    public VApplication_HiltComponents.ViewWithFragmentC build() {
                        // build() fails if view() was never called, so a view component always
                        // comes from a real view.
                        Preconditions.checkBuilderRequirement(view, View.class);
                        return new ViewWithFragmentCImpl(view);
                    }

                    @Override
                    public ViewWithFragmentCBuilder view(View arg0) {
                        // Rejects a null view at the time it is set rather than waiting for
                        // build().
                        this.view = Preconditions.b(arg0);
                        return this;
                    }
                }
            }

            public final class FragmentCBuilder implements VApplication_HiltComponents.FragmentC.Builder {
                private Fragment fragment;

                private FragmentCBuilder() {
                }

                @Override
                public VApplication_HiltComponents.FragmentC build() {
                    // A fragment is required before build(); without one the call throws instead
                    // of creating a component with no fragment.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentCImpl(fragment);
                }

                @Override
                public FragmentCBuilder fragment(Fragment arg0) {
                    // A null fragment is rejected here, at the moment it is set.
                    this.fragment = Preconditions.b(arg0);
                    return this;
                }
            }
        }

        public final class ActivityCBuilder implements VApplication_HiltComponents.ActivityC.Builder {
            private Activity activity;

            private ActivityCBuilder() {
            }

            @Override
            public ActivityCBuilder setActivity(Activity arg0) {
                // A null activity fails here, so the later requirement check in build() only
                // catches the case where setActivity was never called.
                this.activity = Preconditions.b(arg0);
                return this;
            }

            @Override
            public VApplication_HiltComponents.ActivityC build() {
                // Every activity component must have its activity; build() throws when setActivity
                // was not called.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityCImpl(activity);
            }
        }
    }

    /**
     * Needs no inputs, so build() always succeeds and each call returns a fresh retained
     * component.
     */
    public final class ActivityRetainedCBuilder implements VApplication_HiltComponents.ActivityRetainedC.Builder {
        private ActivityRetainedCBuilder() {
        }

        @Override
        public VApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl();
        }
    }

    /**
     * Collects the module instances for the application component; every setter rejects null, so a
     * module is either supplied non-null or defaulted in build().
     */
    public static final class Builder {
        private FragmentProvidesModule fragmentProvidesModule;

        private AppProvidesModule appProvidesModule;

        private NetModule netModule;

        private SharedModule sharedModule;

        private ManagerModule managerModule;

        private ViewWithFragmentModule viewWithFragmentModule;

        private ApplicationContextModule applicationContextModule;

        private PlaybackApiModule playbackApiModule;

        /**
         * Lets callers replace the default module instance; a null argument throws immediately.
         */
        public Builder setAppProvidesModule(AppProvidesModule appProvidesModule) {
            this.appProvidesModule = Preconditions.b(appProvidesModule);
            return this;
        }

        /**
         * This setter is mandatory: build() throws if it was not called.
         */
        public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.b(applicationContextModule);
            return this;
        }

        /**
         * Setters can run in any order before build(); calling build() twice returns two
         * independent components with separate scoped instances, but the module objects given to
         * both are shared.
         */
        public VApplication_HiltComponents.ApplicationC build() {
            // Each module with a no-argument constructor is filled in here when the caller did not
            // set one, so setters are needed only to substitute a module instance.
            if (fragmentProvidesModule == null) {
                this.fragmentProvidesModule = new FragmentProvidesModule();
            }
            if (appProvidesModule == null) {
                this.appProvidesModule = new AppProvidesModule();
            }
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (sharedModule == null) {
                this.sharedModule = new SharedModule();
            }
            if (managerModule == null) {
                this.managerModule = new ManagerModule();
            }
            if (viewWithFragmentModule == null) {
                this.viewWithFragmentModule = new ViewWithFragmentModule();
            }
            // The application context module is the one module with no default: build() throws if
            // setApplicationContextModule was never called, because it cannot be created without
            // the application.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (playbackApiModule == null) {
                this.playbackApiModule = new PlaybackApiModule();
            }
            // The argument order here must match the constructor's parameter order; the modules
            // differ in type, so a mismatch would not compile rather than silently swap.
            return new DaggerVApplication_HiltComponents_ApplicationC(fragmentProvidesModule, appProvidesModule, netModule, sharedModule, managerModule, viewWithFragmentModule, applicationContextModule, playbackApiModule);
        }

        public Builder setFragmentProvidesModule(FragmentProvidesModule fragmentProvidesModule) {
            this.fragmentProvidesModule = Preconditions.b(fragmentProvidesModule);
            return this;
        }

        public Builder setManagerModule(ManagerModule managerModule) {
            this.managerModule = Preconditions.b(managerModule);
            return this;
        }

        public Builder setNetModule(NetModule netModule) {
            this.netModule = Preconditions.b(netModule);
            return this;
        }

        public Builder setPlaybackApiModule(PlaybackApiModule playbackApiModule) {
            this.playbackApiModule = Preconditions.b(playbackApiModule);
            return this;
        }

        public Builder setSharedModule(SharedModule sharedModule) {
            this.sharedModule = Preconditions.b(sharedModule);
            return this;
        }

        public Builder setViewWithFragmentModule(ViewWithFragmentModule viewWithFragmentModule) {
            this.viewWithFragmentModule = Preconditions.b(viewWithFragmentModule);
            return this;
        }

        /**
         * Private, so a Builder is only obtained through the enclosing component's factory method.
         */
        private Builder() {
        }
    }
}
