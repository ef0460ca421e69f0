package tv.vlive.ui.channelhome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.BitmapCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.shared.VfanPreferences;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.naver.vapp.model.vfan.channel.Chat;
import com.peldatia.vfan.helper.ShareUrlHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ChhomeFragmentBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.ActivityLogUtil;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import com.naver.vapp.shared.V;
import tv.vlive.application.PostManager;
import tv.vlive.database.ChannelNoticeManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.successivejob.Job;
import tv.vlive.feature.successivejob.JobFactory;
import tv.vlive.feature.successivejob.SuccessiveJobStarter;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.model.Chemi;
import tv.vlive.model.TermsAgree;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.channelhome.search.ChannelSearchFragment;
import tv.vlive.ui.channelhome.tab.TabFragment;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.fan.FanTabFragment;
import tv.vlive.ui.channelhome.tab.home.HomeTabFragment;
import tv.vlive.ui.channelhome.tab.post.PostTabFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.dialog.NoticeDialog;
import tv.vlive.ui.dialog.SelectChannelDialog;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.home.bo.FanshipBO;
import tv.vlive.ui.home.fanship.about.FanshipAboutFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.upcoming.UpcomingFragment;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterface;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.util.GpopUpdateChecker;
import tv.vlive.util.Logger;

/**
 * 채널메인 화면
 */
@SuppressLint("CheckResult")
public class ChannelHomeFragment extends HomeFragment {
    private static final Logger logger = Logger.forTag("Channel.Main");

    /**
     * Inside a MomentActivity, back always closes the activity and consumes the event. Otherwise
     * the current tab's isReadyToShow() decides, and super only runs when there is no adapter or
     * no current tab yet.
     */
    @Override
    public boolean handleBackPress() {
        if (getActivity() instanceof MomentActivity) {
            getActivity().finish();
        } else {
            if (pageAdapter != null) {
                TabFragment fragment = pageAdapter.getCurrentFragment();
                if (fragment != null) {
                    return fragment.isReadyToShow();
                }
            }
            return super.handleBackPress();
        }
        return true;
    }

    private int maxTranslation;

    ChhomeFragmentBinding binding;

    public interface OnScrollEventListener {
        void onScrolled(int oldY, int newY);
        void onScrollEnded(int currentPosition);
    }

    /**
     * Four fixed pages (home, video, post, fan). It is also the page-change listener, so it can
     * move user-visibility from the old page to the new one.
     */
    private class PageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Pages are created lazily in getItem and cached here. Every index lookup assumes a
         * position from 0 to 3.
         */
        private final TabFragment[] pages = new TabFragment[4];

        private int currentPosition;

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Skips pages not yet created. An exception from one page is swallowed so the remaining
         * pages are still visited.
         */
        void forEachPage(Consumer<TabFragment> consumer) {
            for (int i = 0; i < pages.length; i++) {
                if (pages[i] != null) {
                    try {
                        consumer.accept(pages[i]);
                    } catch (Exception e) {
                        // silently
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getItem(int position) {
            TabFragment fragment = pages[position];
            if (fragment == null) {
                // Each tab gets its own Arguments from copyOf, then stores them as its own bundle.
                ChannelHome.Arguments arguments = ChannelHome.Arguments.copyOf(ChannelHomeFragment.this.arguments);
                switch (position) {
                    case 0:
                        fragment = new HomeTabFragment();
                        break;
                    case 1:
                        fragment = new VideoTabFragment();
                        break;
                    case 2:
                        fragment = new PostTabFragment();
                        // Only tabs with a scroll listener move the write button. The post tab
                        // gets one only for admins, which matches where the tab-selection handler
                        // shows the write button.
                        if (ChannelHomeFragment.this.arguments.isAdmin()) {
                            fragment.setScrollListener(createScrollListener());
                        }
                        break;
                    case 3:
                        fragment = new FanTabFragment();
                        fragment.setScrollListener(createScrollListener());
                        break;
                }
                if (fragment != null) {
                    fragment.setArguments(arguments.toBundle());
                    pages[position] = fragment;
                    // A page created while it is already the current position would otherwise
                    // never receive setUserVisible(true).
                    if (currentPosition == position)
                        fragment.setUserVisible(true);
                }
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Ignores re-selection of the same page. The new page's visibility follows this fragment's
         * own visibility rather than being forced to true.
         */
        @Override
        public void onPageSelected(int position) {
            int was = currentPosition;
            if (was == position) return;
            if (pages[was] != null)
                pages[was].setUserVisible(false);
            currentPosition = position;
            if (pages[position] != null)
                pages[position].setUserVisible(isUserVisible());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        void setCurrentVisible(boolean visible) {
            if (pages[currentPosition] != null)
                pages[currentPosition].setUserVisible(visible);
        }

        void acceptCurrentPage(Consumer<TabFragment> r) {
            if (pages[currentPosition] != null) {
                try {
                    r.accept(pages[currentPosition]);
                } catch (Exception e) {
                    // silently
                }
            }
        }

        /**
         * May return null when the current page has not been created yet.
         */
        TabFragment getCurrentFragment() {
            return pages[currentPosition];
        }
    }

    /**
     * Slides the write button down with the scroll and back up, clamped to [0, maxTranslation].
     * With maxTranslation 120 and current 100: y=40 gives 140, clamped to 120; y=-150 gives -50,
     * clamped to 0.
     */
    private OnScrollEventListener createScrollListener() {
        return new OnScrollEventListener() {

            @Override
            public void onScrolled(int oldY, int y) {
                // The float translation is truncated to int before the delta is added.
                int oldTransY = ((int)binding.writeButton.getTranslationY() + y);
                if (oldTransY > maxTranslation) {
                    binding.writeButton.setTranslationY(maxTranslation);
                } else if(oldTransY < 0) {
                    binding.writeButton.setTranslationY(0);
                }
                else {
                    binding.writeButton.setTranslationY(oldTransY);
                }
            }

            @Override
            public void onScrollEnded(int position) {
            }
        };

    }

    private ChannelHome.Arguments arguments;
    private ChannelHomeViewModel viewModel;
    private int initialTab;
    private boolean isLoading;
    private Channel channel;
    private int postTab = -1;
    private TabAdapter tabAdapter;
    private PageAdapter pageAdapter;

    private ChannelModel channelModel;
    private Chemi chemi;
    private SelectChannelDialog chatSelectDialog;
    private SelectorFragment selectorFragment;
    private boolean fanshipOpened; //팬십 팔로잉 여부
    private Dialog shareDialog;
    private ArrayList<TermsAgree> terms;

    private long latestContentUpdate; // 최신 콘텐츠 업데이트 시각(UTC 밀리세컨드)
    private long latestVideoUpdate; // 최신 VOD/VLIVE/비디오 업데이트 시각(UTC 밀리세컨드)
    private long celebBoardUpdate; // 최신 CELEB 게시판 업데이트 시각(UTC 밀리세컨드)
    private long fanBoardUpdate; // 최신 FAN 게시판 업데이트 시각(UTC 밀리세컨드)
    private long upcomingUpdate; // 최신 업커밍 업데이트 시각(UTC 밀리세컨드)
    private Board board; // 글쓰기 게시판
    private Board fanshipBoard; // 팬십 글쓰기 게시판

    private Dialog smsAuthDialog;

    static ChannelHomeFragment newInstance(Bundle bundle) {
        ChannelHomeFragment fragment = new ChannelHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any failure while reading the arguments is treated as an invalid screen, and the fragment
     * backs out.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceLifecycle(false);
        initialTab = 0;
        try {
            arguments = ChannelHome.Arguments.fromBundle(getArguments());
            initialTab = arguments.getLandingTab();
            channelModel = arguments.getChannelModel();
            chemi = arguments.getChemi();
            fanshipOpened = arguments.isFollowing();
            channel = arguments.getChannel();
            terms = arguments.getTermsAgrees();

            viewModel = new ChannelHomeViewModel((RxActivity) getActivity(),
                channelModel, chemi, fanshipOpened,
                arguments.isAdmin(),
                !ListUtils.isEmpty(arguments.getBirthdayPersons()));
            latestContentUpdate = ChannelModelKt.getUtcTimeInMillis(channelModel.getLatestContentUpdateAt());
            latestVideoUpdate = ChannelModelKt.getUtcTimeInMillis(channelModel.getLatestVideoUpdateAt());
            celebBoardUpdate = ChannelModelKt.getUtcTimeInMillis(channelModel.getCelebBoardLatestContentUpdateAt());
            fanBoardUpdate = ChannelModelKt.getUtcTimeInMillis(channelModel.getFanBoardLatestContentUpdateAt());
            upcomingUpdate = ChannelModelKt.getUtcTimeInMillis(channelModel.getLatestUpcomingUpdateAt());
        } catch (Exception e) {
            // 유효하지 않은 fragment
            logger.warn("IllegalArgument! " + e);
            Screen.onBackPressed(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If channelModel is null the binding is never inflated, so everything that touches
        // binding depends on this check.
        if (channelModel == null)
            return super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.chhome_fragment, container, false);
        binding.setChannelHomeViewModel(viewModel);


        binding.writeButton.setOnClickListener(view -> {
            boolean fanship = false;

            if (GpopUpdateChecker.checkForUpdate(requireContext())) {
                return;
            }

            if (getActivity() == null) {
                return;
            }

            // Tab 2 writes to the fanship board; any other tab writes to the regular board. Both
            // boards are supplied from outside through setBoard and setFanshipBoard.
            if (tabAdapter.tabSelections.getValue() == 2) {
                fanship = true;
            }

            final Board writingBoardObject = fanship ? fanshipBoard : board;

            // Nothing happens until the matching board has been set.
            if (writingBoardObject == null) return;

            if (fanship)
                AnalyticsLogger.get().clickFanshipWrite(
                        ChannelModelKt.isChannelPlus(channelModel),
                        channelModel.getName(),
                        GA.FanshipType.parse(writingBoardObject.getFanshipBundleType()));
            else
                AnalyticsLogger.get().clickBoardWrite(
                        ChannelModelKt.isChannelPlus(channelModel),
                        channelModel.getName(),
                        GA.FanshipType.parse(writingBoardObject.getFanshipBundleType()));

            disposeOnDestroy(PostManager.from(getActivity())
                    .write(getActivity(),
                            channelModel.getChannelSeq(),
                            String.valueOf(writingBoardObject.getBoardId()),
                            postTab, fanship, fanshipOpened)
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));

            if (fanship)
                AnalyticsLogger.get().openFanshipWrite(
                        ChannelModelKt.isChannelPlus(channelModel),
                        channelModel.getName(),
                        GA.FanshipType.parse(writingBoardObject.getFanshipBundleType())
                );
            else
                AnalyticsLogger.get().openBoardWrite(
                        ChannelModelKt.isChannelPlus(channelModel),
                        channelModel.getName(),
                        GA.FanshipType.parse(writingBoardObject.getFanshipBundleType())
                );
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectorFragment.hide(selectorFragment);
        selectorFragment = null;
        pageAdapter = null;
        VfanCompat.clearCelebChannels();
    }

    /**
     * Shown dialogs are dismissed when the fragment stops, and dropped so they are not shown
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (smsAuthDialog != null && smsAuthDialog.isShowing()) {
            smsAuthDialog.dismiss();
            smsAuthDialog = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        new EssentialAuthChecker().start();
        new SmsAuthChecker().showSmsVerifyDialog();
        showNoticeIfNeeded();

        disposeOnDestroy(RxView.clicks(binding.backButton)
                .subscribe(aVoid -> {
                    if (getActivity() instanceof MomentActivity) {
                        getActivity().finish();
                    } else {
                        Screen.onBackPressed(getActivity());
                    }
                })
        );
        disposeOnDestroy(RxView.clicks(binding.menuButton)
                .subscribe(aVoid -> showSelector())
        );
        ViewUtils.setVisible(binding.chatButton, true);
        disposeOnDestroy(RxView.clicks(binding.chatButton)
                .subscribe(aVoid -> loadChannel())
        );
        disposeOnDestroy(RxView.clicks(binding.searchButton)
                .subscribe(aVoid -> openSearch())
        );
        disposeOnDestroy(RxView.clicks(binding.upcomingButton)
                .subscribe(aVoid -> openUpcoming())
        );
        // scrollRatio is 1 only when the app bar is fully expanded. For example, with
        // totalScrollRange 300 and offset -150 the ratio is 0.5, so tabs are told they are not
        // visible.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            float scrollRatio = 1.0f - Math.abs((float) verticalOffset / totalScrollRange);
            boolean expanded = scrollRatio == 1.0f;
            if (pageAdapter != null) {
                pageAdapter.forEachPage(tabFragment -> tabFragment.setVisible(expanded));
            }
            int height = binding.toolbar.getHeight();
            int newTranslationY = Math.abs(verticalOffset);
            // The toolbar follows the collapse only until the remaining range is smaller than its
            // own height.
            if (newTranslationY > totalScrollRange - height) {
                return;
            }
            binding.toolbar.setTranslationY(newTranslationY);
        });
        binding.searchGuideLayout.setVisibility(View.GONE);

        pageAdapter = new PageAdapter(getChildFragmentManager());
        // With all four pages kept alive, the cached pages array stays backed by live fragments.
        binding.noSwipeViewPager.setOffscreenPageLimit(4);
        binding.noSwipeViewPager.addOnPageChangeListener(pageAdapter);
        binding.noSwipeViewPager.setAdapter(pageAdapter);
        binding.noSwipeViewPager.setBlockPageAnim(channelModel.getChannelPlusType().equals(ChannelPlusType.BASIC));
        // This creates the tabs that TabAdapter later fills with custom views, so it must run
        // before new TabAdapter.
        binding.tabLayout.setupWithViewPager(binding.noSwipeViewPager);
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ChannelModelKt.isChannelPlus(channelModel) ? "#ffffff" : "#434354"));


        if (getActivity() != null) {
            long updatedClickTimeMillis = ChannelHome.Log.getClickableUpcomingTime(getActivity(),
                channelModel.getChannelSeq(),
                ChannelModelKt.isChannelPlus(channelModel));

            // The upcoming indicator is on only when the channel has upcoming content newer than
            // the user's last click on the upcoming button.
            boolean followState = channelModel.getUpcomingYn() && updatedClickTimeMillis < upcomingUpdate;
            viewModel.followState.set(followState);
        }

        tabAdapter = new TabAdapter(binding.tabLayout);
        // The initial tab is selected before subscribing. observeWithCurrent then delivers it to
        // the handler below.
        tabAdapter.selectTab(initialTab);
        disposeOnDestroy(
            tabAdapter.tabSelections
                .observeWithCurrent()
                .subscribe(tabSelection -> {
                    // The write button is hidden by default. Only the post tab (for admins) and
                    // the fan tab show it.
                    binding.writeButton.setVisibility(View.INVISIBLE);
                    switch (tabSelection) {
                        case 2:
                            if (arguments.isAdmin()) {
                                updateTopButton(tabSelection);
                                binding.writeButton.setVisibility(View.VISIBLE);
                            } else {
                                binding.writeButton.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            updateTopButton(tabSelection);
                            binding.writeButton.setVisibility(View.VISIBLE);
                            break;
                    }

                    // The click time is stored before updateTabBadges, so the selected tab's badge
                    // compares against this newer time.
                    ChannelHome.Log.setClickableUpcomingTime(
                        getActivity(),
                        channelModel.getChannelSeq(),
                        tabSelection);
                    updateTabBadges();
                }));

        disposeOnStop(lifecycle().pauses()
            .subscribe((v) -> {
                // A chat selection dialog is dismissed whenever the screen pauses.
                if (chatSelectDialog != null && chatSelectDialog.isShowing())  {
                    chatSelectDialog.dismiss();
                    chatSelectDialog = null;
                    isLoading = false;
                }
            })
        );

        disposeOnDestroy(
                FanshipEvent.observeEvent(this, FanshipEvent.VideoTab.class)
                        .subscribe(action -> {
                            tabAdapter.selectTab(1);
                        }),
                FanshipEvent.observeEvent(this, FanshipEvent.PostTab.class)
                        .subscribe(action -> {
                            tabAdapter.selectTab(2);
                        }),
                FanshipEvent.observeEvent(this, FanshipEvent.FanTab.class)
                        .subscribe(action -> {
                            tabAdapter.selectTab(3);
                        })
        );

        loadAndPushShortcut(getActivity(), channelModel.getChannelSeq(), channelModel.getName(), channelModel.getProfileImg());
        logSceneEnter();
    }

    private void logSceneEnter() {
        new BALog()
            .setClassifier("channel_home")
            .setAction(BAAction.SCENE_ENTER)
            .setSceneId("channel_home")
            .putExtra("is_subscriber", viewModel.following.get())
            .putExtra("channel_id", channelModel.getChannelSeq())
            .send();

    }

    @Override
    public void onPrepareSelect() {
        int pos = binding.noSwipeViewPager.getCurrentItem();
        pageAdapter.pages[pos].onPageSelected();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (pageAdapter != null) {
            pageAdapter.setCurrentVisible(visible);
        }
        if (visible) {
            try {
                logTabView(tabAdapter.tabSelections.getValue());
            } catch (Exception e) {
                // ignored
            }
        }
    }

    // 고정된 채널 shortcut 이 있으면 최신 이름과 이미지로 갱신한다
    private void loadAndPushShortcut(Context context, int channelSeq, String channelName, String channelProfilePath) {
        // This only refreshes a shortcut that is already pinned, with the current name and image.
        // It never creates one, and every error is ignored.
        disposeOnDestroy(findPinnedShortcut(context, String.valueOf(channelSeq))

            .flatMapObservable(optionalShortcutInfo ->
                NetworkUtil.observeNetworkAvailable())

            .flatMap(isNetworkAvailable -> ImageUtil.loadBitmap(channelProfilePath, ImageUtil.ImageType.MEDIUM_SQUARE))

            .subscribe(
                bitmap -> pushShortcut(context, String.valueOf(channelSeq), channelName, bitmap),
                throwable -> { /* auto shortcut error 처리를 하지 않는다 */ }));
    }

    private void showShortcutError(Throwable throwable) {
        if (throwable instanceof NoNetworkException) {
            ToastHelper.show(R.string.error_network, Toast.LENGTH_SHORT);
        } else {
            LogManager.error(ChannelHomeFragment.class.getSimpleName(), "add shortcut error", throwable);
        }
    }

    /**
     * 이미 등록된 shortcut 정보를 갱신한다
     */
    @SuppressLint("NewApi")
    private void pushShortcut(Context context, String shortcutId, String shortcutName, Bitmap shortcutImage) {
        // updateShortcuts only changes shortcuts whose ids already exist. The id here is the
        // channel seq.
        if (V.Config.SHORTCUT_SUPPORTED) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            final Intent shortcutIntent = buildShortcutIntent(shortcutId);
            Icon bitmapImage = Icon.createWithBitmap(shortcutImage);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(shortcutName)
                .setIcon(
                    bitmapImage
                )
                .setIntent(shortcutIntent)
                .build();
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
            shortcutInfoList.add(shortcutInfo);

            if (shortcutManager != null) {
                shortcutManager.updateShortcuts(shortcutInfoList);
            }
        }
    }

    /**
     * 실제 shortcut 을 앱에 추가하기 전단계
     */
    private void requestPinShortcut(Context context, String shortcutId, String shortcutName, Bitmap shortcutImage) {
        // A warning is logged above 200 * 1024 = 204800 bytes. For example, a 256x256 ARGB_8888
        // bitmap is 262144 bytes.
        final int bitmapByteCount = BitmapCompat.getAllocationByteCount(shortcutImage);
        if (bitmapByteCount > 200 * 1024) {
            LogManager.log(LogManager.LogType.WARNING, "SHORTCUT", "bitmapByteCount: " + bitmapByteCount + "bytes");
        }

        final Intent shortcutIntent = buildShortcutIntent(shortcutId);
        ShortcutInfoCompat shortcutInfoCompat = new ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(shortcutName)
            .setIcon(
                IconCompat.createWithBitmap(shortcutImage)
            )
            .setIntent(shortcutIntent)
            .build();
        final Intent callbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfoCompat);
        // The pin result is sent back as a broadcast carrying this action.
        callbackIntent.setAction("android.intent.action.CREATE_SHORTCUT");
        ShortcutManagerCompat.requestPinShortcut(
            context,
            shortcutInfoCompat,
            PendingIntent.getBroadcast(context, 0, callbackIntent, 0).getIntentSender());
    }

    /**
     * Opens the channel through a deep link from the launcher. NEW_TASK is required outside an
     * activity context, and CLEAR_TOP reuses an existing instance.
     */
    private Intent buildShortcutIntent(String channelSeq) {
        final Intent shortcutIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("globalv://paidchannel?channelseq=" + channelSeq));
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.putExtra("extra_short_cut", true);
        return shortcutIntent;
    }

    @SuppressLint("NewApi")
    private Maybe<ShortcutInfo> findPinnedShortcut(Context context, String shortcutId) {
        // Succeeds with the pinned shortcut whose id matches. It completes empty when there is no
        // match or shortcuts are not supported.
        return Maybe.create(emitter -> {
            if (V.Config.SHORTCUT_SUPPORTED) {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                ShortcutInfo item = null;
                if (shortcutManager != null) {
                    final List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
                    for (ShortcutInfo shortcut : pinnedShortcuts) {
                        if (shortcut.getId().equals(shortcutId)) {
                            item = shortcut;
                            break;
                        }
                    }
                }
                if (item != null) {
                    emitter.onSuccess(item);
                } else {
                    emitter.onComplete();
                }
            } else {
                emitter.onComplete();
            }
        });
    }

    private void requestShortcut(Context context, int channelSeq, String channelName, String channelProfilePath) {
        disposeOnDestroy(findPinnedShortcut(context, String.valueOf(channelSeq))

            .isEmpty()

            .filter((Predicate<Boolean>) isEmpty -> isEmpty)

            .flatMapObservable(optionalShortcutInfo -> {
                return NetworkUtil.observeNetworkAvailable();
            })

            .flatMap(isNetworkAvailable -> ImageUtil.loadBitmap(channelProfilePath, ImageUtil.ImageType.MEDIUM_SQUARE))

            .subscribe(
                bitmap -> {
                    // emitted only if no shortcut exists.
                    requestPinShortcut(context, String.valueOf(channelSeq), channelName, bitmap);
                },
                throwable -> {
                    // Unlike the automatic refresh, an explicit shortcut request reports errors: a
                    // toast for no network, a log entry otherwise.
                    showShortcutError(throwable);
                }));
    }

    private void showNoticeIfNeeded() {
        if (channelModel.getAnnounce() == null || TextUtils.isEmpty(channelModel.getAnnounce().getUrl())) {
            return;
        }

        final String noticeUrl = channelModel.getAnnounce().getUrl();
        ChannelNoticeManager.from(getContext())
            .getConfirmDate(noticeUrl)
            .filter(date -> isUpdatedToday(date))
            .subscribe(
                date -> new NoticeDialog(getContext(), channelModel.getAnnounce()).show4(),
                error -> logger.error(error.getMessage()));
    }

    private boolean isUpdatedToday(Long date) {
        // A missing or zero confirm date means the notice was never confirmed, so it is shown.
        if (date != null && date != 0L) {
            return TimeUtils.isAfterNowDate(new Date(date));
        } else {
            return true;
        }
    }

    private void loadChannel() {
        // Prevents a second chat open while one is in progress. Every path that ends the attempt
        // must reset isLoading.
        if (isLoading) return;
        isLoading = true;
        // The channel is fetched once and cached; later clicks reuse it.
        if (channel == null) {
            disposeOnDestroy(
                VfanCompat.getChannel2(channelModel.getChannelSeq())
                    .subscribe((loaded) -> {
                        channel = loaded;
                        openChat();
                    }, throwable -> {
                        isLoading = false;
                        LogManager.debug("ChannelHomeFragment", throwable.toString());
                        Toast.makeText(getActivity(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                    }));
        } else {
            openChat();
        }
    }

    private boolean isLoginChannelMember() {
        List<AuthChannel> authChannelList = LoginManager.getAllChannels();
        for (AuthChannel authChannel : authChannelList) {
            if (authChannel.channelSeq == channelModel.getChannelSeq()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when channel is null.
     */
    private boolean hasPreTicketing() {
        return channel != null && channel.hasPreTicketing();
    }

    private void showSelector() {

        if (selectorFragment != null && selectorFragment.isVisible()) {
            return;
        }

        // Item order is fixed: store (only when a store seq exists), about, related channel or
        // fanship, share, then shortcut (channel-plus only). The index from selects() is resolved
        // against this same list.
        List<SelectorFragment.Item> selections = new ArrayList<>();
        if (channelModel.getVstoreSeq() > 0) {
            SelectorFragment.Item item = new SelectorFragment.Item();
            item.text = getString(R.string.visit_celeb_store);
            item.imageResId = SelectorFragment.STORE.imageResId;
            selections.add(item);
        }
        selections.add(SelectorFragment.ABOUT);
        ChannelModel relatedChannel = null;
        if (!ListUtils.isEmpty(channelModel.getRelatedChannelList())) {
            selections.add(ChannelModelKt.isChannelPlus(channelModel) ? SelectorFragment.CHANNEL : SelectorFragment.FANSHIP);
            // Only the first related channel is used.
            relatedChannel = channelModel.getRelatedChannelList().get(0);
        }

        selections.add(SelectorFragment.SHARE);

        if (ChannelModelKt.isChannelPlus(channelModel)) {
            selections.add(SelectorFragment.SHORTCUT);
        }

        selectorFragment = SelectorFragment.newInstance(selections, ChannelModelKt.isChannelPlus(channelModel));

        SelectorFragment.show((RxActivity) Objects.requireNonNull(getActivity()), R.id.front_overlay, true, selectorFragment);
        ChannelModel finalRelatedChannel = relatedChannel;
        disposeOnDestroy(
            selectorFragment.selects()
                .takeUntil(lifecycle().destroys())
                .subscribe(i -> {
                    SelectorFragment.hide(selectorFragment);
                    selectorFragment = null;
                    SelectorFragment.Item item = selections.get(i);
                    onSelectorItemClick(item, finalRelatedChannel);
                }));

        disposeOnDestroy(
            selectorFragment.outsideTouches()
                .takeUntil(lifecycle().destroys())
                .subscribe((any) -> {
                    SelectorFragment.hide(selectorFragment);
                    selectorFragment = null;
                }));
    }

    private void onSelectorItemClick(SelectorFragment.Item item, @Nullable ChannelModel relatedChannel) {
        if (item == SelectorFragment.SHARE) {
            showShareDialog();
        } else if (item == SelectorFragment.ABOUT) {
            Screen.FanshipAbout.pushWithBundle(getActivity(), FanshipAboutFragment.createArgumentsFromModel(channelModel));
            AnalyticsLogger.get().clickAbout(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
        } else if (item == SelectorFragment.CHANNEL || item == SelectorFragment.FANSHIP) {
            if (null != relatedChannel) {
                ChannelBO.openChannelHome(getActivity(), relatedChannel);
            }
            if (item == SelectorFragment.CHANNEL)
                AnalyticsLogger.get().clickChannel(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
            else
                AnalyticsLogger.get().clickFanship(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
        } else if (item.imageResId == SelectorFragment.STORE.imageResId) {
            openArchive();
        } else if (item == SelectorFragment.SHORTCUT) {
            requestShortcut(getActivity(), channelModel.getChannelSeq(), channelModel.getName(), channelModel.getProfileImg());
            AnalyticsLogger.get().clickShortcut(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        }
    }

    private void updateTopButton(int position) {
        binding.writeIcon.setImageDrawable(viewModel.getWriteIcon(position));

        FrameLayout.LayoutParams p =
            (FrameLayout.LayoutParams) binding.writeIcon.getLayoutParams();
        if (position == 2) {
            p.setMarginEnd(0);
        } else if (position == 3) {
            // On the fan tab the icon keeps an 11dp end margin only when fan writing is enabled.
            p.setMarginEnd(viewModel.fanWriteEnabled ? DimensionUtils.dpToPx(getContext(), 11f) : DimensionUtils.dpToPx(getContext(), 0f));
        }
        binding.writeIcon.setLayoutParams(p);
        binding.writeIcon.requestLayout();

        // maxTranslation is measured after the next layout, as button height plus 8dp, so a scroll
        // can push the button completely off its position.
        ViewKt.doOnNextLayout(binding.writeButton, view -> {
            maxTranslation = view.getMeasuredHeight() + DimensionUtils.dpToPx(getContext(), 8F);
            return Unit.INSTANCE;
        });
    }

    private void showShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            return;
        }

        final String shareUrl = ShareUrlHelper.getChannelShareUrl(channelModel.getChannelCode());
        shareDialog = new ShareDialogHelper(getActivity(), new ShareInterface() {
            @Override
            public String getUrl() {
                return shareUrl;
            }

            @Override
            public String getTitle() {
                return "";
            }
        }, new SimpleShareListener() {
            @Override
            public void onSuccess(String arg) {
                if (ChannelModelKt.isChannelPlus(channelModel)) {
                    AnalyticsLogger.get().shareChannelPlus(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
                } else {
                    AnalyticsLogger.get().shareChannel(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
                }

                ActivityLogUtil.sendShareChannel(channelModel.getChannelSeq());
            }
        }).show();
    }

    private void openArchive() {
        Screen.Archive.pushWithBundle(getActivity(), ArchiveFragment.createArguments(channelModel.getVstoreSeq(), 0, Tab.Code.ALL));
        AnalyticsLogger.get().clickStore(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
    }

    private void openSearch() {
        AnalyticsLogger.get().clickSearch(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        Screen.ChannelSearch.pushWithBundle(getActivity(), ChannelSearchFragment.newArguments(channelModel.getChannelSeq(),
                channelModel.getName(),
                channelModel.getVstoreSeq(),
                ChannelModelKt.isChannelPlus(channelModel),
                FanshipBO.resolveFanshipType(channel),
                fanshipOpened));
    }

    private void openUpcoming() {
        AnalyticsLogger.get().clickUpcoming(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        if (getActivity() == null) {
            return;
        }

        ChannelHome.Log.setClickableUpcomingTime(getActivity(),
            channelModel.getChannelSeq(),
            ChannelModelKt.isChannelPlus(channelModel));
        viewModel.followState.set(false);
        Screen.Upcoming.pushWithBundle(getActivity(), UpcomingFragment.createArguments(channelModel.getChannelSeq(),
            channelModel.getName(),
            ChannelModelKt.isChannelPlus(channelModel),
            fanshipOpened,
            "channelHome"));
    }

    private void updateTabBadges() {

        // Once every badge has been cleared, later tab changes skip the badge work entirely.
        if (Boolean.TRUE.equals(badgesCleared))
            return;

        // Admins never see update badges.
        if (arguments.isAdmin()) {
            tabAdapter.setBadge(1, false);
            tabAdapter.setBadge(2, false);
            tabAdapter.setBadge(3, false);
            return;
        }

        // A tab shows a badge when its last click time is older than that tab's latest update.
        final boolean isVideoUpdated
            = ChannelHome.Log.getClickableUpcomingTime(getActivity(), channelModel.getChannelSeq(), 1) < latestVideoUpdate;

        final boolean isCelebBoardUpdated
            = ChannelHome.Log.getClickableUpcomingTime(getActivity(), channelModel.getChannelSeq(), 2) < celebBoardUpdate;

        final boolean isFanBoardUpdated
            = ChannelHome.Log.getClickableUpcomingTime(getActivity(), channelModel.getChannelSeq(), 3) < fanBoardUpdate;

        badgesCleared = !isVideoUpdated && !isCelebBoardUpdated && !isFanBoardUpdated;

        tabAdapter.setBadge(1, isVideoUpdated);
        tabAdapter.setBadge(2, isCelebBoardUpdated);
        tabAdapter.setBadge(3, isFanBoardUpdated);
    }

    private Boolean badgesCleared;

    /**
     * Wraps the four tabs with custom views. tabSelections holds the selected position, starting
     * out empty.
     */
    class TabAdapter implements TabLayout.OnTabSelectedListener {
        TabLayout tabLayout;
        TextView[] tabNames;
        View[] newDots;
        final ObservableValue<Integer> tabSelections = ObservableValue.newEmpty();
        long selectedAt;

        TabAdapter(TabLayout layout) {
            tabLayout = layout;
            tabNames = new TextView[4];
            newDots = new View[4];
            layout.addOnTabSelectedListener(this);
            // Requires the TabLayout to already contain four tabs; getTabAt(i) is dereferenced
            // without a null check.
            inflateTabViews(getActivity());
        }

        @SuppressLint("WrongConstant")
        private void inflateTabViews(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View tabView;
            for (int i = 0; i < tabNames.length; i++) {
                tabView = inflater.inflate(R.layout.chhome_tab_view, null, false);
                tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tabNames[i] = tabView.findViewById(R.id.tab_name);
                tabNames[i].setText(ChannelHome.getTabTitleRes(i));
                tabNames[i].setTextColor(Color.parseColor(ChannelModelKt.isChannelPlus(channelModel) ? "#ffffff" : "#464659"));
                newDots[i] = tabView.findViewById(R.id.new_dot);
                newDots[i].setVisibility(View.GONE);
                tabLayout.getTabAt(i).setCustomView(tabView);
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            logger.verbose("onTabSelected: #" + tab.getPosition());
            updateTabAlpha(tab.getPosition());
            tabSelections.setValue(tab.getPosition());

            logTabSelected(tab.getPosition());

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            pageAdapter.acceptCurrentPage(TabFragment::refresh);
        }

        private void updateTabAlpha(int selectedPosition) {
            for (int i = 0; i < tabLayout.getTabCount(); ++i) {
                float alpha = i == selectedPosition ? 1f : (ChannelModelKt.isChannelPlus(channelModel) ? 0.25f : 0.4f);
                // Any running fade is cancelled so quick tab switches do not leave a stale alpha.
                tabNames[i].animate().cancel();
                tabNames[i].animate().alpha(alpha).setDuration(150).start();
            }
        }

        void setBadge(int position, boolean visible) {
            logger.verbose("setBadge: #" + position + " " + visible);
            AnimationUtils.animateVisibility(newDots[position], visible);
        }

        /**
         * onTabSelected is also called directly, because select() on the tab that is already
         * selected does not report a selection. Positions outside the tab count are ignored.
         */
        public void selectTab(int position) {
            if (position < tabLayout.getTabCount()) {
                tabLayout.getTabAt(position).select();
                onTabSelected(tabLayout.getTabAt(position));
            }
        }
    }

    public Observable<Pageable<CelebChannel>> trackScreen() {
        // Non-admins get a single empty page without a network call.
        if (!arguments.isAdmin()) {
            return Observable.just(new Pageable<>());
        }
        return VfanCompat.getCelebChannels2();
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setFanshipBoard(Board fanshipBoard) {
        this.fanshipBoard = fanshipBoard;
    }

    public void setPostTab(int type) {
        postTab = type;
    }

    private void logTabView(Integer position) {
        String screenNameKey;

        // Only positions 0 to 3 are logged; any other value sends nothing.
        switch (position) {
            case 0: screenNameKey = "Channel_hometab"; break;
            case 1: screenNameKey = "Channel_videotab"; break;
            case 2: screenNameKey = "Channel_posttab"; break;
            case 3: screenNameKey = "Channel_fantab"; break;
            default:
                return;
        }

        if (AnalyticsLogger.isIgnoredScreen(screenNameKey))
            return;

        AnalyticsLogger.screen().sendScreen(
            screenNameKey,
            ChannelModelKt.isChannelPlus(channelModel),
            channelModel.getName(),
            FanshipBO.resolveFanshipType(channel));
    }

    private void logTabSelected(int position) {
        String screenNameKey;

        switch (position) {
            case 0: screenNameKey = "tab_home"; break;
            case 1: screenNameKey = "tab_video"; break;
            case 2: screenNameKey = "tab_post"; break;
            case 3: screenNameKey = "tab_fan"; break;
            default:
                return;
        }

        AnalyticsLogger.get().clickTab(screenNameKey, channelModel.getName(), ChannelModelKt
            .isChannelPlus(channelModel));
        logTabView(position);
    }

    /**
     * 채널 멤버임을 증명하는 절차와 관련하여 사용되는 내부 클래스
     */
    private class EssentialAuthChecker {
        private void start() {
            // This runs at most once every 7 days, only on channel-plus channels, and only for
            // users who are not already members.
            boolean canShowEssentialAuthJob = TimeUtils.isOlderThanDays(V.Preference.ESSENTIAL_AUTH_TIME.get(getContext()), 7);
            if (!canShowEssentialAuthJob) return;
            if (!ChannelModelKt.isChannelPlus(channelModel)) return;
            if (isLoginChannelMember()) return;
            if (null == ModelManager.INSTANCE.getInitModel()) return;

            List<Job> jobs = new ArrayList<>();
            // In Korea, the jobs depend on whether the user is authenticated and has an auth key.
            // The mixed states fall through with an empty job list.
            if (ModelManager.INSTANCE.getInitModel().isKorea()) {
                if (LoginManager.isAuthenticated() && !TextUtils.isEmpty(LoginManager.getAuthKey())) {
                    jobs = JobFactory.createFanshipJobs(terms, LoginManager.isPurchasePrivacyAgreed(), LoginManager.isPaidTerms(),
                        true, false);

                } else if (!LoginManager.isAuthenticated() && TextUtils.isEmpty(LoginManager.getAuthKey())) {
                    jobs = JobFactory.createJobs(terms, LoginManager.isPurchasePrivacyAgreed(), LoginManager.isPaidTerms(),
                        true, false, false);
                }
            } else {
                jobs = JobFactory.createSmsJobs(terms, LoginManager.isPurchasePrivacyAgreed(), LoginManager.isPaidTerms(), true,
                    LoginManager.buildLoginUrl(true, true), hasPreTicketing(), false);
            }
            SuccessiveJobStarter starter = new SuccessiveJobStarter(getActivity(), jobs);
            starter.start();
        }

    }

    /**
     * SMS인증과 관련하여 사용되는 내부 클래스
     */
    private class SmsAuthChecker {
        private void showSmsVerifyDialog() {
            // Shown only to channel-plus users who have an auth key but are not authenticated, are
            // not members, and whose channel has pre-ticketing.
            if (viewModel.channelPlus.get() && !TextUtils.isEmpty(LoginManager.getAuthKey())
                && !LoginManager.isAuthenticated() && !isLoginChannelMember() && hasPreTicketing()) {
                smsAuthDialog = new VDialogBuilder(getContext())
                    .setMessage(R.string.verify_sms_explain)
                    .setPositiveButton2(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        Screen.EditPhone.openModalWithBundle(getContext(), WebViewFragment.buildArgs(
                            LoginManager.buildLoginUrl(true, true),
                            null,
                            getString(R.string.edit_phone_number).toUpperCase(),
                            false,
                            false,
                            -1,
                            true));
                    }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                smsAuthDialog.show();

            }
        }
    }

    private void setupFirstRunGuide() {
        if (!V.Preference.SEARCH_GUIDE.get(getActivity())) {
            binding.searchGuideLayout.setVisibility(View.GONE);
            return;
        }
        binding.layoutFrameLayout.setListener(() -> {
            Rect magnifierRect = new Rect();
            binding.searchButton.getGlobalVisibleRect(magnifierRect);
            RelativeLayout.LayoutParams magnifierParams = (RelativeLayout.LayoutParams) binding.guideSearchButton.getLayoutParams();
            magnifierParams.leftMargin = magnifierRect.left;
            binding.guideSearchButton.setLayoutParams(magnifierParams);

            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) binding.guideArrow.getLayoutParams();
            // The arrow is centered under the search button. The message box is then centered on
            // the arrow's left edge.
            int arrowLeft = arrowParams.leftMargin = magnifierRect.left + magnifierRect.width() / 2 - binding.guideArrow.getMeasuredWidth() / 2;
            binding.guideArrow.setLayoutParams(arrowParams);

            RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) binding.linearLayout.getLayoutParams();
            messageParams.leftMargin = arrowLeft - binding.linearLayout.getMeasuredWidth() / 2;
            int right = messageParams.leftMargin + binding.linearLayout.getMeasuredWidth() + messageParams.rightMargin;

            int parentWidth = binding.layoutFrameLayout.getMeasuredWidth();
            int overflow = parentWidth - right;
            // The message box is shifted left if it would pass the parent's right edge. For
            // example, parent 1080 and right 1150 give overflow -70, so the box moves 70px left.
            if (overflow < 0) {
                messageParams.leftMargin += overflow;
            }
            binding.linearLayout.setLayoutParams(messageParams);

            Runnable runGuide = () -> {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.searchGuideLayout, "alpha", 1f, 0f)
                    .setDuration(300);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.searchGuideLayout.setVisibility(View.GONE);
                    }
                });
                animator.start();
            };

            binding.guideSearchButton.setOnClickListener(v -> {
                runGuide.run();
                openSearch();
                AnalyticsLogger.get().clickGuideSearch(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
            });

            binding.searchGuideLayout.setOnClickListener(v -> {
                runGuide.run();
            });

            binding.alphaPressedImageView.setOnClickListener(v -> {
                runGuide.run();
            });

            // The guide is marked as seen once it has been laid out, not when the user dismisses
            // it.
            V.Preference.SEARCH_GUIDE.set(getActivity(), false);
        });
    }

    private void openChat() {
        List<Chat> chats = channel.getChats();

        if (ListUtils.isEmpty(chats)) {
            return;
        }

        // With several chats the user picks one, and the choice is saved as the last joined
        // default chat. With exactly one chat, it opens directly.
        if (chats.size() > 1) {
            if (chatSelectDialog != null && chatSelectDialog.isShowing()) {
                chatSelectDialog.dismiss();
            }

            chatSelectDialog = (SelectChannelDialog) new SelectChannelDialog.Builder(getActivity())
                .setFanshipChats(channel.getCurrentChatNumber(null), channelModel, chats)
                .setTitleRes(R.string.chat_select_type).setTextSize(11F)
                .setPositiveButton(R.string.ok, (di, which) -> {
                    di.dismiss();
                    isLoading = false;
                    int selected = chatSelectDialog.getSelectedIndex();
                    VfanPreferences.getInstance().setLastJoinedDefaultChatName(channel.getChannelSeq(), chats.get(selected).getDefaultChat().getObjectId());
                    String fanshipType = chats.get(selected).getDefaultChat().getFanshipBundleType();
                    VfanCompat.FanshipProductType fanshipProductType = null;

                    if (!TextUtils.isEmpty(fanshipType)) {
                        // Any non-empty fanship type other than OFFICIAL is treated as ONGOING.
                        fanshipProductType = fanshipType.equals(VfanCompat.FanshipProductType.OFFICIAL.name()) ? VfanCompat.FanshipProductType.OFFICIAL : VfanCompat.FanshipProductType.ONGOING;
                    }

                    ActivityUtils.startChannelChat(getActivity(), channel, fanshipProductType, chats.get(selected).getDefaultChat(), fanshipOpened);
                    AnalyticsLogger.get().clickChat(channel.isPlusChannel(), channel.getChannelName(), GA.FanshipType.Both);
                })
                .setNegativeButton(getString(R.string.cancel), (di, which) -> {
                    di.dismiss();
                    isLoading = false;
                })
                .setCancelListener(di -> {
                    di.dismiss();
                    isLoading = false;
                }).setCancelable(true).setDismissListener(di -> {
                    // The field is cleared on every dismissal so the pause handler does not
                    // dismiss a dialog that is already gone.
                    chatSelectDialog = null;
                })
                .showDialog();
        } else {
            ActivityUtils.startChannelChat(getActivity(), channel,
                null,
                chats.get(0).getDefaultChat(), fanshipOpened);
            isLoading = false;

            if (!ListUtils.isEmpty(channel.getCelebBoards())) {
                AnalyticsLogger.get().clickChat(channel.isPlusChannel(),
                        channel.getChannelName(),
                        GA.FanshipType.parse(channel.getCelebBoards().get(0).getFanshipBundleType()));
            }
        }
    }

}
