package tv.vlive.ui.playback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.zentemex.MediaStream;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.PlayerFocus;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.player.ZenteMexException;
import com.naver.zentemex.player.cast.CastOn;
import com.naver.zentemex.player.cast.CastProvider;
import com.naver.zentemex.ui.ZenteMexView;
import com.naver.support.util.ConstraintUtils;
import com.naver.support.util.Flags;
import com.naver.support.util.KeyboardObserver;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackBinding;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.shared.util.FragmentManagerHelper;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.vlive.AppSettings;
import tv.vlive.application.ActivityManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.RealLightStickManager;
import tv.vlive.application.StickManager;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.model.VideoTrack;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAClassTrackingUtils;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.Null;
import tv.vlive.model.Stick;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.dialog.WrapSelectorFragment;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.playback.component.AdOverlayFragment;
import tv.vlive.ui.playback.component.CardboardOverlayFragment;
import tv.vlive.ui.playback.component.ChatOverlayFragment;
import tv.vlive.ui.playback.component.CoachMarkOverlayFragment;
import tv.vlive.ui.playback.component.ConnectRealLightStickFragment;
import tv.vlive.ui.playback.component.ContinueOverlayFragment;
import tv.vlive.ui.playback.component.CountEffectOverlayFragment;
import tv.vlive.ui.playback.component.DoubleTapSeekFragment;
import tv.vlive.ui.playback.component.ErrorOverlayFragment;
import tv.vlive.ui.playback.component.LikeOverlayFragment;
import tv.vlive.ui.playback.component.LiveEndOverlayFragment;
import tv.vlive.ui.playback.component.LiveOverlayFragment;
import tv.vlive.ui.playback.component.MomentMoreTailOverlayFragment;
import tv.vlive.ui.playback.component.MomentPickedOverlayFragment;
import tv.vlive.ui.playback.component.MorePopupFragment;
import tv.vlive.ui.playback.component.PopupPlayerOverlayFragment;
import tv.vlive.ui.playback.component.PreviewOverlayFragment;
import tv.vlive.ui.playback.component.StickDetailFragment;
import tv.vlive.ui.playback.component.StickListFragment;
import tv.vlive.ui.playback.component.UpcomingOverlayFragment;
import tv.vlive.ui.playback.component.VideoListFragment;
import tv.vlive.ui.playback.component.VodOverlayFragment;
import tv.vlive.ui.playback.log.GoogleAnalyticsLog;
import tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekFragment;
import tv.vlive.ui.playback.viewmodel.BadgeViewModel;
import tv.vlive.ui.playback.viewmodel.BufferingViewModel;
import tv.vlive.ui.playback.viewmodel.CountBarViewModel;
import tv.vlive.ui.playback.viewmodel.InfoBarViewModel;
import tv.vlive.ui.playback.viewmodel.MenuViewModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.V2VideoFragment;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.ExtensionsKt;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

public class PlaybackFragment extends V2PlaybackBaseFragment {
    public static final String EXTRA_SOURCE = PlaybackFragment.class.getCanonicalName() + ".source";
    private static final Logger LOG = Logger.create(PlaybackFragment.class);
    private BadgeViewModel secondaryBadgeViewModel;
    private BadgeViewModel primaryBadgeViewModel;
    private MenuViewModel menuViewModel;
    private BufferingViewModel bufferingViewModel;
    private CountBarViewModel countBarViewModel;
    private FragmentPlaybackBinding binding;
    private TouchHandler touchHandler;
    private KeyboardObserver keyboardObserver;
    private GoogleAnalyticsLog analytics;
    private Integer lastVideoSeq;
    private int defaultSystemUiVisibility;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private SparseArray<String> trackIds;
    private InfoBarViewModel infoBarViewModel;
    private FragmentManagerHelper childFragmentManagerHelper;

    @Override
    @SuppressLint("NewApi")
    public boolean isPlaybackAllowed() {
        // Returns true if the context reports an active list or dialog, or if any child playback
        // fragment allows playback. Only when both checks fail is the back event logged.
        boolean playing = getPlaybackContext().hasActiveListOrDialog();
        if (playing) {
            return true;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof V2PlaybackBaseFragment) {
                if (((V2PlaybackBaseFragment) fragment).isPlaybackAllowed()) {
                    return true;
                }
            }
        }
        if (!playing) {
            GoogleAnalyticsLog.logBack(getActivity());
        }
        return playing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackIds = new SparseArray<>();
        PlayerSource source = getPlayerSourceFromFragment(this);
        if (source != null) {
            getPlaybackContext().playerSource.setValue(source);
            VideoModel video = source.getVideo();
            if (video != null) {
                getPlaybackContext().video.setValue(video);
            }
        }

        touchHandler = new TouchHandler(getActivity());
        keyboardObserver = new KeyboardObserver(getActivity());
        // The keyboard height is published as the pending count. setImmersiveMode and the tap
        // handling read that pending input.
        keyboardObserver.setListener((height, landscape) -> getPlaybackContext().pendingCount.setValue(height));

        FragmentActivity activity = getActivity();
        RxLifecycle lifecycle = lifecycle();

        analytics = new GoogleAnalyticsLog(activity, lifecycle);
        menuViewModel = new MenuViewModel(activity, lifecycle);
        primaryBadgeViewModel = new BadgeViewModel(activity, lifecycle, true);
        secondaryBadgeViewModel = new BadgeViewModel(activity, lifecycle, false);
        countBarViewModel = new CountBarViewModel(activity, lifecycle);
        bufferingViewModel = new BufferingViewModel(activity, lifecycle);
        infoBarViewModel = new InfoBarViewModel(activity, lifecycle);

        // fullScreen starts as the current portrait state; the orientation stream updates it
        // later.
        getPlaybackContext().fullScreen.setValue(isPortrait());
        keyboardObserver.show();
    }

    /**
     * Sets or restores the immersive system UI flags on the decor layout. Returns true only when
     * the visibility flags actually changed. The window FULLSCREEN flag is kept in step with
     * SYSTEM_UI_FLAG_FULLSCREEN.
     */
    private boolean setImmersiveMode(boolean hide) {
        if (!AppSettings.Config.USE_IMMERSIVE_MODE) {
            return false;
        }
        LOG.verbose("setImmersiveMode: " + hide);
        View decorView = binding.playbackContent;
        int oldFlags = decorView.getSystemUiVisibility();
        int uiFlags = oldFlags;
        // The fullscreen flags are set or cleared here when hiding is requested or the landscape
        // home player is collapsed. Otherwise the flags captured in onViewCreated are restored.
        if (hide || isCollapsedLandscapeHome()) {
            if (getPlaybackContext().isFullScreen()) {
                uiFlags = Flags.clearFlags(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN);
                uiFlags = Flags.clearFlags(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                uiFlags = Flags.clearFlags(uiFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                uiFlags = Flags.clearFlags(uiFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                uiFlags = Flags.setFlags(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN);
                uiFlags = Flags.setFlags(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                uiFlags = Flags.setFlags(uiFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                uiFlags = Flags.setFlags(uiFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else if (!getPlaybackContext().hasPending()) {
            // while input is pending the current flags are kept
            uiFlags = defaultSystemUiVisibility;
        }

        if (Flags.hasFlags(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        com.naver.vapp.base.util.ViewExtensionsKt.applyWindowInsets(decorView);

        if (uiFlags != oldFlags) {
            decorView.setSystemUiVisibility(uiFlags);
            return true;
        }
        return false;
    }

    private void updateImmersiveMode() {
        setImmersiveMode(!isPortrait() && !getPlaybackContext().hasPending());
    }

    private boolean isLiveVideo() {
        if (getPlaybackContext().getVideo() != null) {
            return VideoModelKt.isLive(getPlaybackContext().getVideo());
        } else {
            return false;
        }
    }

    private void getContextValue() {
        // Tears down the real light stick connection and tells the user with a toast.
        RealLightStickManager.from(getActivity()).destroy();
        ToastUtil.showShortResourceToast(getActivity(), R.string.lightstick_connecting_toast9);
    }

    private void resetPictureInPicture() {
        getPlaybackContext().pictureInPictureState.setValue(V2PlaybackContext.PictureInPictureState.NONE);
    }

    private boolean isCollapsedLandscapeHome() {
        return getActivity() instanceof HomeActivity
                && (getPlaybackContext().getVideo() != null && !VideoModelKt.isPortrait(getPlaybackContext().getVideo()))
                && ((HomeActivity)getActivity()).getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED;
    }

    private void showContinueOverlayIfFinished() {
        PlayerSource source = getPlaybackContext().playerSource.getValue();
        PlayerFocus focus = PlayerFocus.getCurrent();
        if (focus == null) {
            return;
        }
        ZenteMex player = focus.getPlayer();
        if (player == null) {
            return;
        }
        ZenteMex.State state = player.getState();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Continue is offered only after playback reaches FINISHED and a next source exists. Paid
        // or channel-plus next videos require login. The overlay is still held back while
        // continueOverlayBlocked is set.
        if (source != null && state == ZenteMex.State.FINISHED) {
            PlayerSource nextSource = PlayerManager.getNextSourceIfEnabled(activity, source.getVideo());
            if (nextSource == null) {
                return;
            }
            if ((VideoModelKt.isPaidVideo(nextSource.getVideo()) || nextSource.getVideo().getChannelPlusPublicYn()) && !LoginManager.isLoggedIn()) {
                return;
            }

            getPlaybackContext().nextPlayerSource.setValue(nextSource);
            if (!getPlaybackContext().isClickedCancelAutoPlay.getValue()) {
                getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
            }
        }
    }

    private FragmentManagerHelper getChildFragmentManagerHelper() {
        if (childFragmentManagerHelper == null) {
            childFragmentManagerHelper = new FragmentManagerHelper(lifecycle(), getChildFragmentManager());
        }
        return childFragmentManagerHelper;
    }

    private boolean isLaunchedFromSplash() {
        Activity activity = ActivityUtils.findActivity(SplashActivity.class);
        if (activity == null) {
            return false;
        }
        return VSchemeWrapper.extract(activity.getIntent()) != null;
    }

    private void goToHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback, parent, false);
        try {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction()
                    .replace(R.id.playback_video_layer, V2VideoFragment.Companion.newInstance());
            if (AppSettings.Config.isCountEffectEnabled(getActivity())) {
                trx.replace(R.id.playback_effect_layer, CountEffectOverlayFragment.newInstance());
            }
            if (AppSettings.Config.USE_POPUP_PLAYER && !(getActivity() instanceof PlaybackActivity)) {
                trx.replace(R.id.playback_popup_player_layer, PopupPlayerOverlayFragment.newInstance());
            }
            // Child fragments are committed right away so they exist before onViewCreated binds to
            // them. A failure is logged and the view is still returned.
            trx.commitNow();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "PlaybackFragment.onCreateView", e);
        }
        if (AppSettings.Config.LOG_CHILD_FRAGMENTS) {
            getChildFragmentManagerHelper().setLogTag(PlaybackFragment.class.getSimpleName());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardObserver.hide();
        // The orientation is locked back to portrait and the captured system UI flags are restored
        // when the fragment is destroyed.
        lockOrientation(true);
        if (binding != null) {
            binding.playbackContent.setSystemUiVisibility(defaultSystemUiVisibility);
        }

        if (RealLightStickManager.from(getActivity()).isConnected().getValue()) {
            getContextValue();
        }
        getPlaybackContext().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        RealLightStickManager.from(getActivity()).pause();
    }

    private void correctOrientation(Boolean portrait) throws Exception {
        VideoModel video = getPlaybackContext().getVideo();
        if (video == null) {
            return;
        }
        LOG.verbose("Real orientation=" + portrait + ", video orientation=" + VideoModelKt.isPortrait(video));
        // A missing orientation, or one that disagrees with the real one, is overwritten and
        // republished.
        if (video.getScreenOrientation() == null || VideoModelKt.isPortrait(video) != portrait) {
            LOG.debug("The given video orientation is incorrect. Correct to the real orientation.");
            video.setScreenOrientation(portrait ? ScreenOrientationType.VERTICAL : ScreenOrientationType.HORIZONTAL);
            getPlaybackContext().video.getAndSet(video);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            if (defaultSystemUiVisibility != binding.playbackContent.getSystemUiVisibility()) {
                binding.playbackContent.setSystemUiVisibility(defaultSystemUiVisibility);
            }
        }

        // Outside moment preview and pick mode, the current timeline is re-emitted so that its
        // overlays are rebuilt. This is skipped while a playback error is pending, and LIKE is
        // hidden during ads.
        if (!(getPlaybackContext().isMomentPreviewing() || getPlaybackContext().isMomentPickMode())) {
            ZenteMexException error = getPlaybackContext().error.getValue();
            if (error != null && error != Null.EXCEPTION) {
                return;
            }
            Timeline timeline = getPlaybackContext().timeline.getValue();
            if (timeline == Timeline.AD) {
                hideOverlay(V2PlaybackContext.UiComponent.LIKE);
            }
            getPlaybackContext().timeline.getAndSet(getPlaybackContext().timeline.getValue());
        }
        showContinueOverlayIfFinished();
        RealLightStickManager.from(getActivity()).resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A minimized player reopens on start unless launched through a scheme from the splash
        // screen; in that case an expanded player is dismissed instead.
        if (PlayerManager.getHasActivePlayers() && PlayerManager.isMinimized() && !isLaunchedFromSplash()) {
            getPlaybackContext().open();
        } else if (PlayerManager.isExpanded() && isLaunchedFromSplash()) {
            getPlaybackContext().dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getPlaybackContext().hasActiveListOrDialog();
        RealLightStickManager.from(getContext()).setPlayerStopped();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These system UI flags are the baseline that onResume, onDestroy and non-immersive
        // updates restore. They must be captured before any immersive change.
        defaultSystemUiVisibility = binding.playbackContent.getSystemUiVisibility();
        binding.setMenuBarViewModel(menuViewModel);
        binding.setCountBarViewModel(countBarViewModel);
        binding.playbackInfoBar.setInfoBarViewModel(infoBarViewModel);
        binding.playbackInfoBar.setBadgeViewModel(secondaryBadgeViewModel);
        binding.setCountBarViewModel(countBarViewModel);
        binding.setBadgeViewModel(primaryBadgeViewModel);
        binding.setBufferingViewModel(bufferingViewModel);
        bindViewEvents(view);

        // Under the V_2 preference, a horizontal video starts inline and only changes orientation
        // in landscape. Anything else starts maximized in portrait.
        if (AppSettings.Preference.V_2.get(getActivity())) {
            VideoModel video = getPlaybackContext().getVideo();
            if (video != null && video.getScreenOrientation() == ScreenOrientationType.HORIZONTAL) {
                updateScreen(false, !isPortrait(), false, "launch");
            } else {
                updateScreen(true, true, false, "launch");
            }
        } else {
            resizeScreen(true);
        }
    }

    public void lockOrientation(boolean lock) {
        Activity activity = getActivity();
        // In multi-window mode the requested orientation is left alone.
        if (activity != null && !DeviceInfoUtil.isInMultiWindow(activity)) {
            activity.setRequestedOrientation(lock ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Creates page arguments.
     */
    public static Bundle createArguments(@NonNull PlayerSource playerSource) {
        return withPlayerSource(new Bundle(), playerSource);
    }

    public static Bundle createArgumentsForVideo(@NonNull VideoModel video, int chatlog) {
        return createArguments(PlayerSource.create(video, chatlog, -1L));
    }

    /**
     * Shows a video overlay.
     */
    private void showOverlay(V2PlaybackContext.UiComponent component) {
        Object arg = getPlaybackContext().getComponentArg(component);
        Fragment fragment = null;
        int layer = 0;
        int enterAnim = 0;
        int exitAnim = 0;
        switch (component) {
            case AD_OVERLAY:
                fragment = AdOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case VOD_OVERLAY:
                fragment = VodOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case LIVE_OVERLAY:
                fragment = LiveOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case LIVE_END_OVERLAY:
                fragment = LiveEndOverlayFragment.newInstance();
                layer = R.id.playback_front_layer;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case UPCOMING:
                fragment = UpcomingOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case PREVIEW_OVERLAY:
                fragment = PreviewOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case REHEARSAL_OVERLAY:
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case SEEK_OVERLAY:
                layer = R.id.playback_seek_layer;
                fragment = DoubleTapSeekFragment.newInstance();
                break;
            case CONTINUE_OVERLAY:
                fragment = ContinueOverlayFragment.newInstance();
                layer = R.id.playback_front_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case COACH_MARK_OVERLAY:
                fragment = CoachMarkOverlayFragment.newInstance();
                layer = R.id.playback_front_layer;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case CHAT:
                fragment = ChatOverlayFragment.newInstance();
                layer = R.id.playback_chat_layer;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case LIKE:
                fragment = LikeOverlayFragment.newInstance();
                layer = R.id.playback_like_layer;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case VIDEO_LIST:
                // The VIDEO_LIST argument is read as a numeric timeout. A missing or non-numeric
                // argument falls back to 0.
                long timeout = 0;
                try {
                    timeout = arg != null ? ((Number) arg).longValue() : 0;
                } catch (Exception e) {
                }
                fragment = VideoListFragment.createWithTimeout(timeout);
                layer = R.id.playback_popup_layer;
                break;
            case MORE:
                fragment = MorePopupFragment.newInstance();
                layer = R.id.playback_popup_layer;
                break;
            case ERROR:
                fragment = ErrorOverlayFragment.newInstance();
                layer = R.id.playback_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case STICK_LIST:
                fragment = StickListFragment.newInstance();
                layer = R.id.playback_popup_layer;
                break;
            case STICK_DETAIL:
                if (arg instanceof Stick) {
                    fragment = StickDetailFragment.newInstance((Stick)arg);
                }
                layer = R.id.playback_front_layer;
                break;
            case MOMENT_PICK:
                fragment = MomentPickedOverlayFragment.newInstance();
                layer = R.id.playback_front_video_overlay;
                break;
            case MOMENT_TAIL:
                fragment = MomentMoreTailOverlayFragment.newInstance();
                layer = R.id.playback_front_layer;
                enterAnim = R.anim.slide_right_in;
                exitAnim = R.anim.slide_right_out;
                break;
            case CONNECT_REAL_LIGHT_STICK:
                fragment = ConnectRealLightStickFragment.newInstance();
                layer = R.id.playback_front_layer;
                break;
            case CARDBOARD_OVERLAY:
                fragment = CardboardOverlayFragment.newInstance();
                layer = R.id.playback_front_video_overlay;
                enterAnim = android.R.anim.fade_in;
                exitAnim = android.R.anim.fade_out;
                break;
            case THUMBNAIL_SEEK_OVERLAY:
                fragment = ThumbnailSeekFragment.newInstance();
                layer = R.id.playback_thumbnail_seek_layer;
                break;
            default:
                // Any other component flagged as a dialog is built by createDialog and placed on
                // the front layer.
                if (component.isDialog()) {
                    fragment = createDialog(component);
                    layer = R.id.playback_front_layer;
                    break;
                }
                break;
        }
        LOG.verbose("showOverlay: " + component + " fragment=" + fragment);
        if (fragment != null) {
            getChildFragmentManagerHelper().replaceFragmentWithAnimations(layer, fragment, component.name(), enterAnim, exitAnim);
        }
    }

    private WrapSelectorFragment createLatencyDialog(V2PlaybackContext.UiComponent component) {
        V2PlaybackContext.Latency latency = getPlaybackContext().latency.getValue();
        List<CharSequence> titles = new ArrayList<>();
        List<CharSequence> descriptions = new ArrayList<>();
        int selected = -1;
        for (V2PlaybackContext.Latency l : V2PlaybackContext.Latency.values()) {
            titles.add(getString(l.getText()));
            descriptions.add(getString(l.getDescriptionText()));
            if (l == latency) {
                selected = titles.size() - 1;
            }
        }
        WrapSelectorFragment fragment = WrapSelectorFragment.newInstance(selected, titles,
                descriptions, R.layout.view_latency_item);
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(taken -> {
                    getPlaybackContext().setComponentHidden(component);
                    getPlaybackContext().setLatency(V2PlaybackContext.Latency.values()[taken]);
                }));
        disposeOnDestroy(fragment.outsideTouches().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(p -> {
            getPlaybackContext().setComponentHidden(component);
        }));
        return fragment;
    }

    private SelectorFragment createScreenRatioDialog(V2PlaybackContext.UiComponent component) {
        // Any stored ratio other than 0 preselects the second row.
        int selected = getPlaybackContext().screenOrientation.getValue() == 0 ? 0 : 1;
        SelectorFragment fragment = SelectorFragment.newInstance(selected, getString(R.string.more_screenrate_01), getString(R.string.more_screenrate_02));
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(i -> {
                    getPlaybackContext().setComponentHidden(component);
                    if (i == selected) {
                        return;
                    }
                    // Row 0 maps to ratio 0 and row 1 maps to ratio 2. The value is stored, and
                    // the video is resized after 250 ms.
                    int rotation = i == 0 ? 0 : 2;
                    getPlaybackContext().screenOrientation.setValue(rotation);
                    getPlaybackContext().resizeVideo((long) rotation, 250L);
                }));
        return fragment;
    }

    private SelectorFragment createResolutionDialog(V2PlaybackContext.UiComponent component) {
        trackIds.clear();
        // The streams are copied before sorting, so the list held by the context is not reordered.
        List<MediaStream> streams = new ArrayList<>(getPlaybackContext().mediaStreams.getValue());
        VideoTrack.sortStreams(streams);
        int index = 0;
        int selected = -1;
        String id = getPlaybackContext().videoTrack.getValue();
        List<CharSequence> titles = new ArrayList<>();
        for (MediaStream stream : streams) {
            String title;
            if (stream.getTrack().getId().equals("video_auto")) {
                title = getString(R.string.watch_resolution_auto);
            } else {
                title = stream.getTrack().getDisplayName().toUpperCase();
            }
            if (stream.getId().equals(id)) {
                selected = index;
            }
            // When there is only one stream and its upper-cased label is empty, the lower-cased
            // label is used instead.
            if (TextUtils.isEmpty(title) && streams.size() == 1) {
                title = stream.getTrack().getDisplayName().toLowerCase(Locale.US);
            }
            titles.add(title);
            trackIds.put(index++, stream.getId());
        }

        SelectorFragment fragment = SelectorFragment.newInstance(selected, titles);
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(i -> {
                    getPlaybackContext().setComponentHidden(component);
                    String trackId = trackIds.get(i);
                    if (ObjectUtils.equal(trackId, id)) {
                        return;
                    }
                    getPlaybackContext().changeVideoTrack(trackId);
                }));
        return fragment;
    }

    private Fragment createDialog(V2PlaybackContext.UiComponent component) {
        SelectorFragment fragment = null;
        switch (component) {
            case RESOLUTION_DIALOG:
                fragment = createResolutionDialog(component);
                break;
            case SCREEN_RATIO_DIALOG:
                fragment = createScreenRatioDialog(component);
                break;
            case CAPTION_DIALOG:
                fragment = createCaptionDialog(component);
                break;
            case CAST_DEVICE_DIALOG:
                fragment = createCastDialog(component);
                break;
            case PLAYBACK_SPEED_DIALOG:
                fragment = createPlaybackSpeedDialog(component);
                break;
            case CHAT_LANGUAGE_DIALOG:
                fragment = createLanguageDialog(component);
                break;
            case LATENCY_DIALOG:
                return createLatencyDialog(component);
        }
        if (fragment == null) {
            return null;
        }

        disposeOnDestroy(fragment.outsideTouches().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(p -> {
                    getPlaybackContext().setComponentHidden(component);
                }));
        return fragment;
    }

    private SelectorFragment createCaptionDialog(V2PlaybackContext.UiComponent component) {
        trackIds.clear();
        int index = 0;
        String id = getPlaybackContext().subtitleTrack.getValue();
        List<CharSequence> titles = new ArrayList<>();
        List<CharSequence> descriptions = new ArrayList<>();
        // Row 0 is always "captions off" with no track id. Track rows start at index 1, and
        // trackIds.get(0) is null. Picking row 0 therefore passes null to changeSubtitleTrack
        // unless subtitles were already off.
        int selected = 0;
        titles.add(getString(R.string.captions_off));
        descriptions.add("");
        index = titles.size();
        for (MediaText text : getPlaybackContext().mediaTexts.getValue()) {
            if (id != null && id.equals(text.getId())) {
                selected = index;
            }
            trackIds.put(index++, text.getId());
            titles.add(CaptionTextFormatter.formatCaption(getActivity(), text, getPlaybackContext().isLive()));
            // Only FAN captions get a description: the fan id, or a placeholder when that id is
            // empty.
            if ("FAN".equalsIgnoreCase(text.getType())) {
                String fanId = text.getFanName();
                if (TextUtils.isEmpty(fanId)) {
                    fanId = getString(R.string.no_id);
                }
                descriptions.add(fanId);
            } else {
                descriptions.add("");
            }
        }
        SelectorFragment fragment = SelectorFragment.newInstance(selected, titles,
                descriptions, R.layout.view_selector_caption_item);
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(i -> {
                    getPlaybackContext().setComponentHidden(component);
                    String trackId = trackIds.get(i);
                    if (ObjectUtils.equal(trackId, id)) {
                        return;
                    }
                    getPlaybackContext().changeSubtitleTrack(trackId);
                }));
        return fragment;
    }

    private SelectorFragment createLanguageDialog(V2PlaybackContext.UiComponent component) {
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getString(R.string.chat_filter_all));
        List<LanguageFilter> filters = LocaleManager.from(getActivity()).getLanguageFilters();
        String value = getPlaybackContext().title.getValue();
        // Row 0 is "all languages", matching an empty title value. A filter at list position k is
        // row k+1, which is why the selection handler reads filters.get(l - 1).
        int selected = titles.size() - 1;
        int i = 1;
        for (LanguageFilter filter : filters) {
            titles.add(filter.label);
            if (value.equals(LocaleManager.convertLanguageCodeForLanguageFilterAndService(filter.code))) {
                selected = i;
            }
            i++;
        }
        SelectorFragment fragment = SelectorFragment.newInstance(selected, titles);
        int initialSelection = selected;
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(l -> {
                    getPlaybackContext().setComponentHidden(component);
                    String factor;
                    if (l == initialSelection) {
                        return;
                    }
                    if (l == 0) {
                        getPlaybackContext().title.setValue("");
                        factor = "All languages";
                    } else {
                        LanguageFilter filter = filters.get(l - 1);
                        getPlaybackContext().title.setValue(LocaleManager.convertLanguageCodeForLanguageFilterAndService(filter.code));
                        factor = filter.label;
                    }
                    VideoModel video = getPlaybackContext().video.getValue();
                    AnalyticsLogger.getInstance().logChatLanguageSelected(factor, video.getChannelName(), VideoModelKt.isChannelPlusChannel(video), video.getTitle(), video.getType());
                }));
        VideoModel video = getPlaybackContext().video.getValue();
        AnalyticsLogger.getInstance().logChatLanguageDialog(
                video.getChannelName(),
                VideoModelKt.isChannelPlusChannel(video),
                video.getTitle(),
                video.getType());
        return fragment;
    }

    private SelectorFragment createCastDialog(V2PlaybackContext.UiComponent component) {
        CastProvider.CastDevice target = CastOn.getConnectedDevice();
        List<CastProvider.CastDevice> devices = CastOn.getDevices();
        // With no devices, null is returned, so createDialog shows nothing.
        if (devices == null || devices.isEmpty()) {
            return null;
        }
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getString(R.string.cancel));
        // Row 0 is cancel, and picking it clears the cast target. Device i is row i+1. With no
        // current target, no row is preselected.
        int selected = -1;
        for (int i = 0; i < devices.size(); i++) {
            CastProvider.CastDevice device = devices.get(i);
            if (target != null && target.getId().equals(device.getId())) {
                selected = i + 1;
            }
            String title = device.getName();
            if (title == null) {
                title = device.getLabel();
            }
            titles.add(title);
        }
        SelectorFragment fragment = SelectorFragment.newInstance(selected, titles);
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
            .subscribe(taken -> {
                getPlaybackContext().setComponentHidden(component);
                if (taken == 0) {
                    CastOn.selectDevice((CastProvider.CastDevice) null);
                } else {
                    CastOn.selectDevice(devices.get(taken - 1));
                }
            }));
        return fragment;
    }

    private SelectorFragment createPlaybackSpeedDialog(V2PlaybackContext.UiComponent component) {
        List<CharSequence> titles = new ArrayList<>();
        int selected = -1;
        int index = 0;
        float[] speeds = new float[] { 0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f };
        // The speed is stored as a percentage. For example, 150 becomes 1.5f, which matches the
        // exact entry in speeds. A value that matches no entry leaves nothing selected (-1).
        float speed = (float) getPlaybackContext().volume.getValue() / 100.0f;
        for (float v : speeds) {
            titles.add(CaptionTextFormatter.formatSpeed(getContext(), v));
            if (speed == v) {
                selected = index;
            }
            index++;
        }
        SelectorFragment fragment = SelectorFragment.newInstance(selected, titles);
        disposeOnDestroy(fragment.selects().takeUntil(getPlaybackContext().observeHide(component))
                .subscribe(taken -> {
                    getPlaybackContext().setComponentHidden(component);
                    if (speeds[taken] == speed) {
                        return;
                    }
                    // The speed is sent back as a percentage; 1.25f becomes 125.
                    getPlaybackContext().setPlaybackSpeed((int) (speeds[taken] * 100));
                }));
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViewEvents(View view) {
        // Login & Logout event listener for changing the PlayerState loggedIn.
        getPlaybackContext().loggedIn.setValue(LoginManager.isLoggedIn());
        // loggedIn is seeded first, then refreshed on every login or logout event.
        disposeOnDestroy(Observable.merge(Event.observe(getActivity(), Event.Login.class), Event.observe(getActivity(), Event.Logout.class))
                .subscribe(o -> {
                    getPlaybackContext().loggedIn.setValue(LoginManager.isLoggedIn());
                }));

        getPlaybackContext().screenOrientation.setValue(CaptionTextFormatter.getScreenRatio(getActivity(), 0));
        disposeOnDestroy(getPlaybackContext().screenOrientation.subscribe(r -> {
            CaptionTextFormatter.setScreenRatio(getActivity(), r);
        }));
        // action 9: resize screen
        disposeOnDestroy(getPlaybackContext().actions(9)
                .map(a -> Boolean.TRUE.equals(a.getPayload()))
                .subscribe(this::resizeScreen));

        disposeOnDestroy(Observable.merge(NetworkUtil.observeNetworkAvailable(), getConnectivitySubject().observeOn(RxSchedulers.mainThreadScheduler()))
            .subscribe(ok -> {
                getPlaybackContext().wifiConnected.setValue(NetworkUtil.isWifiConnected());
                getPlaybackContext().hideControls.setValue(NetworkUtil.isNetworkAvailable());
            }, e -> LOG.error("Connectivity check error")));

        // Flow for a purchased stick: refresh it, download its effect if the user has the right,
        // and activate it only once the download reports 100. Unknown sticks and sticks without
        // the right emit nothing.
        disposeOnDestroy(Event.observe(getActivity(), Event.Stick.class)
            .map(s -> s.stickSeq)
            .flatMap(seq -> {
                LOG.info("stick purchased: " + seq);
                Stick stick = getPlaybackContext().getStickAt(seq);
                if (stick == null) {
                    return Observable.empty();
                }
                return getPlaybackApi().fetchStickRight(stick, true);
            })
            .flatMap(stick -> {
                getPlaybackContext().updateStick(stick);
                if (LightStickCounter.hasRight(stick)) {
                    LOG.verbose("stick download...");
                    return StickManager.from(getRxActivity()).downloadEffect(stick.stickSeq, stick.productId)
                            .doOnNext(p -> LOG.verbose("stick download..." + p))
                            .filter(p -> p == 100)
                            .map(p -> stick);
                }
                LOG.verbose("stick no right");
                return Observable.empty();
            })
           .subscribe(stick -> {
            LOG.debug("SET: " + LightStickCounter.describe(stick, 1));
            StickManager.from(getRxActivity()).setActivated(stick.stickSeq, true);
            getPlaybackContext().stick.getAndSet(stick);
            getPlaybackContext().stickAutoSelected.getAndSet(true);
           }, e -> LOG.warn("SET: error=" + e)));

        // check visibility states.
        disposeOnDestroy(Observable.merge(
                getPlaybackContext().pendingCount.observeWithCurrent(),
                getRxActivity().orientation(),
                getPlaybackContext().windowFocused.filter(b -> b))
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(a -> updateImmersiveMode()));

        disposeOnDestroy(getPlaybackContext().video
                .filter(video -> video != Null.VIDEO)
                .subscribe(this::onVideoReady));

        disposeOnDestroy(getRxActivity().orientation()
                .subscribe(v -> {
                    getPlaybackContext().fullScreen.setValue(v);
                }));

        // monitoring playerState to get player-view
        disposeOnDestroy(getPlaybackContext().playerState
            .subscribe(state -> {
                // 2131297918: the player view inside the video layer
                ZenteMexView playerView = (ZenteMexView) ViewUtils.findActivityView(getActivity(), R.id.playback_video_layer, 2131297918);
                // The touch handler is attached only once; a view that already has a post-touch
                // listener keeps it.
                if (playerView != null && playerView.getOnPostTouchListener() == null) {
                    playerView.setOnPostTouchListener(touchHandler);
                }
            }));
        // forward video taps as playback events.
        disposeOnDestroy(touchHandler.tapEvents()
            .subscribe(e -> {
                getPlaybackContext().postEvent(V2PlaybackContext.Event.TAP);
            }));
        disposeOnDestroy(getPlaybackContext().observeEvents()
            .filter(V2PlaybackContext.Event.TAP::equals)
            .flatMap(e -> {
                // A tap while input is pending only hides the keyboard.
                if (getPlaybackContext().hasPending()) {
                    getPlaybackContext().hideKeyboard();
                    return Observable.empty();
                }
                return Observable.just(e);
            })
            .flatMap(e -> {
                // A NORMAL tap passes straight through and a CANCEL tap is dropped. Any other
                // state waits for the next tap state and passes unless that state is CANCEL.
                V2PlaybackContext.TapState state = getPlaybackContext().tapState.getValue();
                if (state == V2PlaybackContext.TapState.NORMAL) {
                    return Observable.just(state);
                } else if (state == V2PlaybackContext.TapState.CANCEL) {
                    return Observable.empty();
                }
                // wait for the next tap state before allowing the tap.
                return getPlaybackContext().tapState
                        .take(1)
                        .flatMap(s -> {
                            if (s == V2PlaybackContext.TapState.CANCEL) {
                                return Observable.empty();
                            }
                            return Observable.just(state);
                        });
            })
            .subscribe(__ -> {
                if (!getPlaybackContext().isWatchMode()) {
                    if (getPlaybackContext().getCanShowOverlay()) {
                        getPlaybackContext().watchMode.setValue(true);
                    }
                } else {
                    getPlaybackContext().watchMode.setValue(false);
                }
            }));
        // close watch mode if overlay-disabled.
        disposeOnDestroy(Observable.merge(
            getPlaybackContext().playerState,
            getPlaybackContext().timeline,
            getPlaybackContext().maximized,
            getPlaybackContext().overlayVisible)
            .filter(b -> {
                // Changes are ignored while buffering, so watch mode is not dropped just because
                // of a buffering spell.
                return getPlaybackContext().isWatchMode()
                        && getPlaybackContext().playerState.getValue() != ZenteMex.State.BUFFERING;
            })
            .subscribe(b -> {
                if (!getPlaybackContext().getCanShowOverlay()) {
                    getPlaybackContext().watchMode.setValue(false);
                }
            }));
        // enter watch mode after five seconds without user interaction.
        disposeOnDestroy(getPlaybackContext().observeEvents()
            .filter(e -> e == V2PlaybackContext.Event.USER_INTERACTION)
            .debounce(5, TimeUnit.SECONDS)
            .observeOn(RxSchedulers.mainThreadScheduler())
            .filter(e -> !getPlaybackContext().isMaximized()
                    && getPlaybackContext().getCanShowOverlay()
                    && !getPlaybackContext().isWatchMode())
            .subscribe(e -> getPlaybackContext().watchMode.setValue(true)));
        // monitoring touch-events, prepare scale-feature.
        if (AppSettings.Config.USE_PINCH_ZOOM) {
            boolean closeable = !(getActivity() instanceof PlaybackActivity);
            disposeOnDestroy(Observable.merge(
                getPlaybackContext().maximized.observeWithCurrent(),
                getPlaybackContext().timeline,
                getRxActivity().orientation())
                .map(b -> {
                    // Pinch zoom needs a maximized player and a playable timeline. Outside
                    // PlaybackActivity it also needs landscape.
                    boolean maximized = getPlaybackContext().isMaximized();
                    if (!maximized) { // no need to scale if minimized player.
                        return false;
                    }
                    if (!getPlaybackContext().timeline.getValue().isPlayable()) { // no need to scale if the video is invisible.
                        return false;
                    }
                    if (closeable) { // a closable player scales only in landscape.
                        return !isPortrait();
                    }
                    return true;
                })
                .subscribe(touchHandler::setScaleEnabled));
            disposeOnDestroy(touchHandler.scaleEndEvents()
                .subscribe(getPlaybackContext().screenOrientation::setValue));
        }
        // overlay visibility listener.
        disposeOnDestroy(getPlaybackContext().getVisibilities()
            .subscribe(v -> {
                V2PlaybackContext.UiComponent component = v.first;
                if (Boolean.TRUE.equals(v.second)) {
                    showOverlay(component);
                } else {
                    hideOverlay(component);
                }
            }));
        // video listener.
        disposeOnDestroy(getPlaybackContext().timeline
                .subscribe(t -> {
                    // Each timeline state decides which overlays are shown. NONE refreshes all
                    // components, but keeps a visible ERROR overlay.
                    switch (t) {
                        case NONE:
                            if (getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.ERROR)) {
                                getPlaybackContext().refreshComponentsExceptError();
                            } else {
                                getPlaybackContext().refreshComponents();
                            }
                            break;
                        case LOADING: {
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.BUFFERING);
                            hideTransientOverlays();
                            break;
                        }
                        case COMING_SOON: {
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.BUFFERING);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.UPCOMING);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                            break;
                        }
                        case AD: {
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.VOD_OVERLAY);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIKE);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.THUMBNAIL_SEEK_OVERLAY);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL);

                            // During an ad, slow playback pauses the player unless casting.
                            if (!CastOn.isConnected() && getPlaybackContext().isSlowPlayback()) {
                                getPlaybackContext().pause();
                            }
                            break;
                        }
                        case PREVIEW: {
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIKE);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.AD_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.PREVIEW_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                            break;
                        }
                        case REHEARSAL: {
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.LIKE);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CHAT);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.AD_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.REHEARSAL_OVERLAY);
                            break;
                        }
                        case LIVE: {
                            getPlaybackContext().play();
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.AD_OVERLAY);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.UPCOMING);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIVE_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                            if (CoachMarkOverlayFragment.isCoachMarkPending(getActivity())) {
                                getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                            }
                            break;
                        }
                        case VOD: {
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.AD_OVERLAY);
                            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.UPCOMING);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.VOD_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LIKE);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.SEEK_OVERLAY);
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.THUMBNAIL_SEEK_OVERLAY);
                            if (CoachMarkOverlayFragment.isCoachMarkPending(getActivity())) {
                                getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
                            }

                            // show moment-picker!
                            if (AppSettings.Config.USE_MOMENT
                                    && AppSettings.Preference.MOMENT_PICK.get(getActivity())
                                    && getPlaybackContext().getPlayerSource() != null
                                    && getPlaybackContext().getPlayerSource().isMakeMoment()) {
                                // A moment-making VOD seeks to 0 after 300 ms, plays or pauses
                                // according to the preference, and enters moment pick mode.
                                disposeOnDestroy(Observable.timer(300, TimeUnit.MILLISECONDS)
                                        .observeOn(RxSchedulers.mainThreadScheduler())
                                        .subscribe(v -> getPlaybackContext().seekTo(0L)));
                                if (AppSettings.Preference.MOMENT_AUTO_PLAY.get(getActivity())) {
                                    getPlaybackContext().play();
                                } else {
                                    getPlaybackContext().pause();
                                }
                                if (getPlaybackContext().isSlowPlayback()) {
                                    getPlaybackContext().open();
                                }
                                getPlaybackContext().resizeScreen(true);
                                getPlaybackContext().momentPickMode.setValue(true);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }));

        // action 11: navigate to a screen
        disposeOnDestroy(getPlaybackContext().actions(11)
                .subscribe(a -> navigateToScreen(Screen.values()[(int) a.getArg1()], a.getArg2(), (Bundle) a.getPayload()), e -> {
                    // ignoring
                }));

        disposeOnDestroy(getPlaybackContext().playbackSpeed.observeWithCurrent()
                .subscribe(speed -> updatePictureInPicture(speed, getPlaybackContext().pictureInPictureState.getValue())));
        if (AppSettings.Config.USE_PICTURE_IN_PICTURE) {
            disposeOnDestroy(getPlaybackContext().pictureInPictureState
                    .subscribe(state -> {
                        keyboardObserver.setEnabled(state == V2PlaybackContext.PictureInPictureState.NONE);
                        float speed = getPlaybackContext().playbackSpeed.getValue();
                        updatePictureInPicture(speed, state);
                        if (state != V2PlaybackContext.PictureInPictureState.NONE) {
                            getPlaybackContext().hasActiveListOrDialog();
                        }
                    }));
        }

        disposeOnDestroy(getPlaybackContext().momentPickMode.subscribe(momentPickMode -> {
            if (momentPickMode) {
                getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.MOMENT_PICK);
            } else {
                getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_PICK);
            }
        }));

        // moment section
        disposeOnDestroy(getPlaybackContext().playbackPosition.subscribe( p -> {
            // Negative durations are ignored.
            if (p.getDuration() < 0) {
                return;
            }
            if (getPlaybackContext().isActive()
                    && AppSettings.Config.USE_MOMENT
                    && AppSettings.Preference.MOMENT_PICK.get(getActivity())
                    && VideoModelKt.isSupportMoment(getPlaybackContext().video.getValue())
                    && getPlaybackContext().timeline.getValue() != Timeline.AD
                    && !getPlaybackContext().momentPickMode.getValue()
                    && !PlayerManager.isPopupPlaybackMode()
                    && getPlaybackContext().video.getValue().getHasMoment()) {
                // show moment-tail!
                if (p.getPosition()+ 10000 >= p.getDuration() && !getPlaybackContext().loading.getValue() && getPlaybackContext().loggedIn.getValue()) {
                    getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.MOMENT_TAIL);
                } else if (p.getPosition()+10000 < p.getDuration()) {
                    getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL);
                }
            }
            if (getPlaybackContext().isActive()
                && !isLiveVideo()
                && RealLightStickManager.from(getContext()).isConnected().getValue()
                && getContext() != null) {
                RealLightStickManager.from(getContext()).setPlayerPosition(p.getPosition());
            }

        }));

        // all actions; action 6 is a seek
        disposeOnDestroy(getPlaybackContext().actions()
                .filter(i -> i.getType() == 6
                        && RealLightStickManager.from(getContext()).isConnected().getValue() && !isLiveVideo())
                .subscribe(i -> {
                    RealLightStickManager.from(getContext()).setPlayerSeekTo(i.getArg1());
                }));

        disposeOnDestroy(getPlaybackContext().playerState
                .filter(i -> RealLightStickManager.from(getContext()).isConnected().getValue())
                .subscribe( state ->{
            switch (state) {
                case PLAYING:
                if (isLiveVideo()) {
                    if (getPlaybackContext().seekTarget.getValue() >= 0) {
                        // For live video the light stick gets the seek target plus the display
                        // delay, and only when the target is not negative.
                        RealLightStickManager.from(getContext()).setPlayerPlaying(getPlaybackContext().seekTarget.getValue() + getPlaybackContext().displayDelay.getValue());
                    }
                } else {
                    RealLightStickManager.from(getContext()).setPlayerPlaying(getPlaybackContext().playbackPosition.getValue().getPosition());
                }
                break;
                case PAUSED:
                if (isLiveVideo()) {
                    if (getPlaybackContext().seekTarget.getValue() >= 0) {
                        RealLightStickManager.from(getContext()).setPlayerPaused(getPlaybackContext().seekTarget.getValue() + getPlaybackContext().displayDelay.getValue());
                    }
                } else {
                    RealLightStickManager.from(getContext()).setPlayerPaused(getPlaybackContext().playbackPosition.getValue().getPosition());
                }
               break;
               case BUFFERING:
                RealLightStickManager.from(getContext()).setPlayerBuffering();
                break;
               case FINISHED:
                RealLightStickManager.from(getContext()).setPlayerStopped();
                break;
                default:
                  break;
             }
        }));

        disposeOnDestroy(getPlaybackContext().observeErrors()
                .filter(e -> RealLightStickManager.from(getContext()).isConnected().getValue())
                .subscribe(e -> {
                    RealLightStickManager.from(getContext()).setPlayerError();
                }));

        disposeOnDestroy(getPlaybackContext().seekTarget
                .filter(t -> RealLightStickManager.from(getContext()).isConnected().getValue() && t >= 0 && isLiveVideo())
                .subscribe(t -> {
                    LogManager.debug("RealLightStick", "UTC="+t+" correctionMillis="+getPlaybackContext().displayDelay.getValue());
                    RealLightStickManager.from(getContext()).setPlayerPosition(t+getPlaybackContext().displayDelay.getValue());
                }));

        // When autoPlay turns false, a connected light stick is disconnected.
        disposeOnDestroy(getPlaybackContext().autoPlay
                .filter(t -> !t && RealLightStickManager.from(getContext()).isConnected().getValue())
                .subscribe(t -> {
                    getContextValue();
                }));
    }

    private void hideTransientOverlays() {
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.COACH_MARK_OVERLAY);
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL);
    }

    private void hideOverlay(V2PlaybackContext.UiComponent component) {
        Object arg = getPlaybackContext().getComponentArg(component);
        int enterAnim = 0;
        int exitAnim = 0;
        // Lists and dialogs fade out unless their argument is "NOW", which removes them without
        // animation.
        if (component.isListOrDialog() && !"NOW".equals(arg)) {
            enterAnim = android.R.anim.fade_in;
            exitAnim = android.R.anim.fade_out;
        }
        getChildFragmentManagerHelper().removeFragmentByTagWithAnimations(component.name(), enterAnim, exitAnim);
    }

    private void onVideoReady(VideoModel video) {
        binding.playbackInfoBar.titleView.setText(video.getTitle());

        LOG.verbose("onVideoReady: video-orientation=" +
                (VideoModelKt.isPortrait(video) ? "portrait" : "landscape")
                + ", screen-orientation=" + (!isPortrait() ? "landscape" : "portrait")
                + ", fullscreen=" + getPlaybackContext().isMaximized()
                + ", popup-offset=" + getPlaybackContext().playbackSpeed.getValue());

        if (video.getScreenOrientation() == null) {
            return;
        }
        boolean isPortrait = VideoModelKt.isPortrait(video);
        // Maximized when this is a different video and the popup is not in use, or when the
        // context is already maximized. The && binds tighter than ||.
        boolean maximized = !PlayerManager.isCurrentVideo(video) && !PlayerManager.isPopupPlaybackMode() || getPlaybackContext().isMaximized();
        boolean resize = true;

        // A popup play source keeps whatever maximized state the context already has.
        if (getPlaybackContext().playerSource.getValue().isPopupPlay()) {
            maximized = getPlaybackContext().isMaximized();
        }

        trackVideoEnd(video);
        // Under the V_2 preference, a mismatch between video and screen orientation overrides the
        // above. A portrait video always maximizes and resizes; a landscape video goes to the
        // inline layout and resizes only if already maximized.
        if (AppSettings.Preference.V_2.get(getActivity()) && isPortrait != isPortrait()) {
            if (isPortrait) {
                resize = true;
                maximized = true;
            } else {
                resize = getPlaybackContext().isMaximized();
                maximized = false;
            }
        }
        // while the popup player is not fully expanded, update again once it reaches full size
        float speed = getPlaybackContext().playbackSpeed.getValue();
        if (speed < 1) {
            boolean orientation = !isPortrait();
            boolean videoOrientation = VideoModelKt.isPortrait(video);
             // If the popup player is still expanding (0 < speed < 1), this waits for the factor
             // to reach exactly 1 and then updates the screen again with the values worked out
             // above. The wait ends if the factor shrinks, if a new video arrives, or after three
             // seconds; errors are dropped.
             if (speed > 0) {
                boolean finalMaximized = maximized;
                boolean finalResize = resize;
                disposeOnDestroy(getPlaybackContext().playbackSpeed
                        .takeUntil(getPlaybackContext().video)
                        .flatMap(s -> {
                            if (speed > s) {
                                return Observable.error(new Exception("Popup player is getting smaller, ignore this stream."));
                            }
                            return Observable.just(s);
                        })
                        .filter(s -> s == 1)
                        .timeout(3, TimeUnit.SECONDS)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(s -> {
                            updateScreen(VideoModelKt.isPortrait(video),
                                    finalMaximized,
                                    finalResize,
                                    "video-ready-async");
                        }, Functions.emptyConsumer()));
             }
             // Until the popup is fully expanded, the immediate update uses the screen orientation
             // and the video orientation instead of the computed resize and maximized flags.
             resize = orientation;
             maximized = videoOrientation;
        }
        updateScreen(VideoModelKt.isPortrait(video), maximized, resize, "video-ready");
    }

    private void trackVideoEnd(VideoModel video) {
        // Logs the end event once per video sequence, so repeated emissions of the same video do
        // not log again. A null lastVideoSeq means nothing has been logged yet.
        if (lastVideoSeq != null && lastVideoSeq == video.getVideoSeq()) {
            return;
        }
        lastVideoSeq = video.getVideoSeq();
        boolean live = VideoModelKt.isLive(video);
        String name = BAClassTrackingUtils.INSTANCE.getScreenName(this);
        new BALog().setSceneId(live ? "live_end" : "video_end")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier(live ? "live_end" : "video_end")
                .putExtra("video_id", Integer.valueOf(video.getVideoSeq()))
                .putExtra("from_source", name)
                .send();
    }

    /**
     * The id 2131297918 is kept as given and names the player view inside the video layer.
     */
    private static Boolean isNarrowVideoSize(V2PlaybackContext.VideoSize size) throws Exception {
        return size.getWidth() < size.getHeight();
    }

    private boolean isVodOrLive(V2PlaybackContext.VideoSize size) throws Exception {
        Timeline timeline = getPlaybackContext().timeline.getValue();
        return timeline == Timeline.VOD || timeline == Timeline.LIVE;
    }

    private void resizeScreen(boolean fit) {
        boolean isPortrait;
        VideoModel video = getPlaybackContext().getVideo();
        if (video == null || video.getScreenOrientation() == null) {
            isPortrait = isPortrait();
        } else {
            isPortrait = VideoModelKt.isPortrait(video);
        }
        updateScreen(isPortrait, fit, !getPlaybackContext().isSlowPlayback(), "resize-screen");
    }

    /**
     * Applies the layout for a video orientation and maximized state. When changeOrientation is
     * false, the requested activity orientation is left as it is. The alignment sent to
     * resizeVideo is the stored screen ratio when maximized, 0 for inline portrait, and 3 for
     * inline landscape.
     */
    private void updateScreen(boolean isPortrait, boolean maximized, boolean changeOrientation, String reason) {
        LOG.verbose("updateScreen: video-orientation=" + (isPortrait ? "portrait": "landscape")
                + ", maximized=" + maximized
                + ", change-orientation=" + changeOrientation
                + ", reason='" + reason + "'");
        // lock orientation at portrait in portrait mode.
        int alignment;
        if (isPortrait) {
            if (changeOrientation) {
                if (AppSettings.Config.USE_TRANSITION && !getPlaybackContext().isSlowPlayback()) {
                    TransitionManager.beginDelayedTransition(binding.playbackContent);
                }
                lockOrientation(true);
            }
            if (maximized) {
                alignment = getPlaybackContext().screenOrientation.getValue();
            } else {
                alignment = 0;
            }
        } else {
            if (maximized) {
                if (changeOrientation) {
                    lockOrientation(false);
                }
                alignment = getPlaybackContext().screenOrientation.getValue();
            } else {
                if (changeOrientation) {
                    lockOrientation(true);
                }
                alignment = 3;
            }
        }
        // Both constraint sets are cloned from the live layouts, so any constraint not changed
        // here keeps its current value.
        ConstraintSet decorSet = new ConstraintSet();
        ConstraintSet overlaySet = new ConstraintSet();
        decorSet.clone(binding.playbackContent);
        overlaySet.clone(binding.playbackUiLayer);
        if (maximized) {
            decorSet.clear(R.id.playback_video_layer);
            ConstraintUtils.connectToParent(decorSet, R.id.playback_video_layer);
            overlaySet.clear(R.id.playback_video_overlay);
            ConstraintUtils.connectToParent(overlaySet, R.id.playback_video_overlay);
            overlaySet.setVisibility(R.id.playback_info_bar, View.GONE);
            overlaySet.clear(R.id.playback_thumbnail_seek_layer);
            ConstraintUtils.connectToParent(overlaySet, R.id.playback_thumbnail_seek_layer);
        } else {
            // Inline layout: the video is pinned to a 16:9 box sized from its width, the info bar
            // is shown, and the thumbnail seek layer ends at the top of the info bar.
            decorSet.clear(R.id.playback_video_layer, ConstraintSet.BOTTOM);
            decorSet.setDimensionRatio(R.id.playback_video_layer, "H,16:9");
            overlaySet.clear(R.id.playback_video_overlay, ConstraintSet.BOTTOM);
            overlaySet.setDimensionRatio(R.id.playback_video_overlay, "H,16:9");
            overlaySet.setVisibility(R.id.playback_info_bar, View.VISIBLE);
            overlaySet.clear(R.id.playback_thumbnail_seek_layer, ConstraintSet.BOTTOM);
            overlaySet.connect(R.id.playback_thumbnail_seek_layer, ConstraintSet.BOTTOM, R.id.playback_info_bar, ConstraintSet.TOP);
        }
        // The overlay set is applied before the decor set, and maximized is published only after
        // resizeVideo, so subscribers see the final layout.
        overlaySet.applyTo(binding.playbackUiLayer);
        decorSet.applyTo(binding.playbackContent);
        getPlaybackContext().resizeVideo((long) alignment);
        getPlaybackContext().maximized.setValue(maximized);
    }

    /**
     * factor runs from 0 to 1 and blends the mini video view against the full UI. For example, at
     * factor 0.25 with a root height of 800, the UI is translated by 800/4*0.75 = 150 px. In any
     * picture-in-picture state other than NONE, both alphas and the translation stay at 0.
     */
    private void updatePictureInPicture(@FloatRange(from = 0.0, to = 1.0) float factor, V2PlaybackContext.PictureInPictureState state) {
        // Below 0.8 the active list or dialog check runs. Its result is not used here.
        if (factor < 0.8f) {
            getPlaybackContext().hasActiveListOrDialog();
        }
        float videoAlpha = 0;
        float uiAlpha = 0;
        float translation = 0;
        if (state == V2PlaybackContext.PictureInPictureState.NONE) {
            videoAlpha = interpolator.getInterpolation(1 - factor);
            uiAlpha = interpolator.getInterpolation(factor);
            translation = binding.getRoot().getHeight() / 4.0f * (1 - factor);
        }
        binding.playbackPopupPlayerLayer.setAlpha(videoAlpha);
        // A view is marked visible only while its alpha is above zero.
        ViewUtils.setVisible(binding.playbackPopupPlayerLayer, videoAlpha > 0);
        binding.playbackUiLayer.setAlpha(uiAlpha);
        ViewUtils.setVisible(binding.playbackUiLayer, uiAlpha > 0);
        binding.legacyChatLayer.setTranslationY(translation);
    }

    private static class TouchHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
        static final int TAP = 1;
        static final int DOUBLE_TAP = 2;
        static final int SCALE_END = 10;
        private ScaleGestureDetector scaleDetector;
        private GestureDetector gestureDetector;
        private final PublishSubject<Integer> eventSubject;
        private WeakReference<Activity> activityRef;
        private ZenteMexView playerView;
        private WeakReference<ZenteMexView> playerViewRef;
        private boolean scaling;
        private float scaleFactor = 1;
        private CompositeDisposable disposables;

        TouchHandler(Activity activity) {
            gestureDetector = new GestureDetector(activity, this);
            gestureDetector.setIsLongpressEnabled(false);
            scaleDetector = new ScaleGestureDetector(activity, this);
            eventSubject = PublishSubject.create();
            activityRef = new WeakReference<>(activity);
            disposables = new CompositeDisposable();
        }

        public void setScaleEnabled(boolean b) {
            if (AppSettings.Config.USE_PINCH_ZOOM) {
                scaling = b;
            }
        }

        public Observable<Integer> doubleTapEvents() {
            return eventSubject.filter(e -> e == DOUBLE_TAP);
        }

        public Observable<Integer> tapEvents() {
            return eventSubject.filter(e -> e == TAP);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Scale gestures take the event only while scaling is enabled and a gesture is in
            // progress. Every touch is reported as handled.
            if (scaling && scaleDetector.onTouchEvent(event) && scaleDetector.isInProgress()) {
                return true;
            }
            gestureDetector.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            eventSubject.onNext(DOUBLE_TAP);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            eventSubject.onNext(TAP);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clears any pending SCALE_END timer so that it does not fire during a new pinch.
            disposables.clear();
            if (scaling) {
                playerView = findPlayerView();
                if (playerView != null && playerView.getVideoView() != null) {
                    scaleFactor = detector.getScaleFactor();
                    playerView.getVideoView().setScaling(true);
                    float newWidth = playerView.getVideoView().getCurrentWidth() * detector.getScaleFactor();
                    float newHeight = playerView.getVideoView().getCurrentHeight() * detector.getScaleFactor();
                    // The new size is rejected above the view's maximum height or below one third
                    // of the player height.
                    if (newHeight > playerView.getVideoView().getMaxHeight()){
                       return true;
                    } else if (newHeight < playerView.getHeight()/3f){
                      return true;
                    }
                    playerView.getVideoView().setCurrentWidth((int) newWidth);
                    playerView.getVideoView().setCurrentHeight((int) newHeight);
                    playerView.getVideoView().requestLayout();
                }
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (scaling && playerView != null && playerView.getVideoView() != null) {
                int scaleMode = 0;
                // A shrink with the view below one third of maxX gives mode 0, and a growth above
                // two thirds gives mode 2. In every other case the mode stays 0.
                if (playerView.getVideoView().getY() > playerView.getVideoView().getMaxX()/3f && scaleFactor < 1) { // Down
                    scaleMode = 0;
                } else if (playerView.getVideoView().getY() < (playerView.getVideoView().getMaxX()/3f)*2f && scaleFactor > 1) { // Up
                    scaleMode = 2;
                }
                playerView.getVideoView().setScaleMode(scaleMode);
                playerView.getVideoView().setScaling(false);
                playerView.getVideoView().requestLayoutAnimated(true);
                playerView = null;
                // SCALE_END is emitted 650 ms after the pinch ends, so the scale mode is read
                // after the view settles.
                disposables.add(Observable.timer(650, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                        .subscribe((l) -> {
                            eventSubject.onNext(SCALE_END);
                        }));
            }
        }

        private ZenteMexView findPlayerView() {
            if (!AppSettings.Config.USE_PINCH_ZOOM) {
                return null;
            }
            // The strong reference from the current pinch is used first, then the cached weak
            // reference. The view is looked up again only when both are missing.
            if (playerView != null) {
                return playerView;
            } else if (playerViewRef != null) {
                return playerViewRef.get();
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            // 2131297918: the player view inside the video layer
            ZenteMexView playerView = (ZenteMexView) ViewUtils.findActivityView(activity, R.id.playback_video_layer, 2131297918);
            if (playerView != null) {
                playerViewRef = new WeakReference<>(playerView);
            }
            return playerView;
        }

        public Observable<Integer> scaleEndEvents() {
            return eventSubject
                .filter(e -> e == SCALE_END)
                .map(i -> {
                    ZenteMexView playerView = findPlayerView();
                    if (playerView == null) {
                        return 0;
                    }
                    return playerView.getScaleMode();
                })
                .filter(s -> s == 0 || s == 2);
        }
    }

    /**
     * Fragment arguments take priority over the activity intent extras.
     */
    public static PlayerSource getPlayerSourceFromFragment(Fragment fragment) {
        PlayerSource source = getPlayerSource(fragment.getArguments());
        if (source != null) {
            return source;
        }
        return getPlayerSourceFromActivity(fragment.getActivity());
    }

    public static PlayerSource getPlayerSourceFromActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        return getPlayerSource(intent.getExtras());
    }

    /**
     * The source is stored as JSON under EXTRA_SOURCE. A null bundle or a missing key gives null.
     */
    public static PlayerSource getPlayerSource(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        final String json = bundle.getString(EXTRA_SOURCE);
        if (json == null) {
            return null;
        }
        return GsonUtil.fromJson(json, PlayerSource.class);
    }

    public static Bundle withPlayerSource(@NonNull Bundle bundle, @NonNull PlayerSource playerSource) {
        bundle.putString(EXTRA_SOURCE, GsonUtil.toJson(playerSource));
        return bundle;
    }

    public static Bundle withVideoModel(@NonNull Bundle bundle, @NonNull VideoModel video, int chatlog) {
        return withPlayerSource(bundle, PlayerSource.create(video, chatlog, -1L));
    }

    static class UnsubscribedException extends Exception {
        final VideoModel video;
        UnsubscribedException(VideoModel video) {
            this.video = video;
        }
    }

    private void navigateToChannelHome(boolean fullscreen, Bundle args) {
        disposeOnDestroy(getPlaybackContext().video
                .observeWithCurrent()
                .take(1)
                .filter(v -> v != Null.VIDEO)
                .flatMap(v -> {
                    // Channel-plus videos need a subscription. When it is missing, the fanship
                    // detail page opens instead of the channel home.
                    if (v.getChannelPlusPublicYn()) {
                        return ChannelManager.from(getActivity())
                                .isSubscribed(v.getChannelSeq())
                                .flatMap(subscribed -> {
                                    if (!subscribed) {
                                        return Observable.error(new UnsubscribedException(v));
                                    }
                                    return Observable.just(v);
                                });
                    }
                    return Observable.just(v);
                })
                .subscribe(v -> {
                    Runnable navigate = new Runnable() {
                        @Override
                        public void run() {
                            // checking if HomeActivity is running.
                            HomeActivity homeActivity = ActivityManager.from(getActivity()).getActivity(HomeActivity.class);
                            if (homeActivity == null) {
                                LOG.warn("No HomeActivity!!!");
                                ActivityUtils.openHome(getActivity());
                                return;
                            }

                            ActivityManager.from(getActivity()).finish(MomentActivity.class);

                            Bundle extras = args != null ? args : ChannelHome.createArguments(VideoModelKt.convertToChannelModel(v));
                            Screen.ChannelHome.pushWithBundle(homeActivity, extras);

                            AnalyticsLogger.getInstance().logChannelHome(v.getChannelName(), VideoModelKt.isChannelPlusChannel(v));
                            if (fullscreen) {
                                getPlaybackContext().close();
                            } else {
                                getPlaybackContext().exit();
                            }
                        }
                    };
                    Runnable openHome = new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager manager = ActivityManager.from(getActivity());
                            Activity activity = manager.getActivity(HomeActivity.class);
                            // If HomeActivity is not running, it is started first, and navigation
                            // waits until 1 s after it starts.
                            if (activity == null) {
                                disposeOnDestroy(manager.onStart(HomeActivity.class)
                                    .take(1)
                                    .delay(1, TimeUnit.SECONDS, RxSchedulers.mainThreadScheduler())
                                    .subscribe(a -> navigate.run()));
                                ActivityUtils.openHome(getActivity());
                            } else {
                                navigate.run();
                            }
                        }
                    };

                    // Fullscreen navigation goes straight to home; otherwise the user is asked to
                    // confirm.
                    if (fullscreen) {
                        openHome.run();
                        return;
                    }
                    VDialogBuilder ask = new VDialogBuilder(getActivity())
                            .setMessage(R.string.move_channelhome)
                            .setPositiveButton2(R.string.move_ok, (d, w) -> {
                                d.dismiss();
                                openHome.run();
                            })
                            .setNegativeButton(R.string.cancel, (d, w) -> {
                                d.dismiss();
                            });
                    addDialog(ask.create());
                }, e -> {
                    if (e instanceof UnsubscribedException) {
                        UnsubscribedException ex = (UnsubscribedException) e;
                        Screen.FanshipDetail.openModalWithBundle(getActivity(), FanshipDetailFragment.createArgs(ex.video));
                    }
                }));
    }

    private void navigateToScreen(Screen screen, long factor, Bundle arg) {
        LOG.verbose("Go to: " + screen + ", arg=" + factor + ", extras=" + arg);
        VideoModel video = getPlaybackContext().getVideo();
        boolean fanship = video != null && (VideoModelKt.isPaidVideo(video) || video.getChannelPlusPublicYn());
        if (screen == Screen.ChannelHome) {
            // A nonzero factor forces fullscreen navigation. So does being in HomeActivity with a
            // video that is neither paid nor channel-plus.
            boolean fullscreen = factor != 0 || ((getActivity() instanceof HomeActivity) && !fanship);
            navigateToChannelHome(fullscreen, arg);
        }
    }
}
