package tv.vlive.ui.playback.component;

import android.app.Dialog;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.zentemex.MediaStream;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.ZenteMex;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.PerformanceUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackMoreBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import com.naver.vapp.shared.V;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Badge;
import tv.vlive.application.BookmarkManager;
import tv.vlive.application.Event;
import tv.vlive.application.LocaleManager;
import tv.vlive.application.RealLightStickManager;
import tv.vlive.feature.playback.PlaybackDebug;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LanguageFilter;
import tv.vlive.model.Null;
import tv.vlive.model.ReportCode;
import tv.vlive.ui.dialog.AutoDismissDialog;
import tv.vlive.ui.dialog.RxDialog;
import tv.vlive.ui.dialog.SelectorDialog;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.playback.viewmodel.BaseViewModel;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;
import com.naver.vapp.shared.util.ToastUtil;

public class MorePopupFragment extends V2PlaybackBaseFragment {

    private static final Logger LOG = Logger.create(MorePopupFragment.class);

    private FragmentPlaybackMoreBinding binding;
    private PresenterAdapter presenterAdapter;
    private MoreViewModel viewModel;
    private ObjectAnimator animator;
    private boolean isShown;
    private final Queue<Runnable> pendingActions = new LinkedList<>();
    private SelectorDialog selectorDialog;
    private AutoDismissDialog shareDialog;

    /**
     * Returns false when no player source is set yet.
     */
    private boolean hasLightStick() {
        PlayerSource source = getPlaybackContext().getPlayerSource();
        if (source == null) {
            return false;
        }
        return source.getVideo().getRealLightSticks().size() > 0;
    }

    private boolean isRestricted() {
        return getPlaybackContext().isSeekable();
    }

    private void openChannelHome() {
        if (isRestricted()) {
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            // After a successful login, openChannelHome is called again so the restriction and
            // login checks are repeated before navigating.
            showLoginPrompt((dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupConfirmed(GA.LoginPopupType.Channel);
                dialog.dismiss();
                LoginManager.loginThen(getActivity(), () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().onLoginPopupLoginSucceeded(GA.LoginPopupType.Channel);
                        getPlaybackContext().loggedIn.setValue(true);
                        openChannelHome();
                    }
                    else {
                        AnalyticsLogger.getInstance().onLoginPopupLoginFailed(GA.LoginPopupType.Comment_Report);
                    }
                });
            },(dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupCancelled(GA.LoginPopupType.Channel);
                dialog.dismiss();
            });
            return;
        }

        queueAndHideNow(() -> getPlaybackContext().goTo(Screen.ChannelHome));
    }

    private void openMoment() {
        if (!LoginManager.isLoggedIn()) {
            // On success, openMoment re-enters so that the replay and support checks still apply
            // after login.
            showLoginPrompt((dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupConfirmed(GA.LoginPopupType.Moment);
                dialog.dismiss();
                LoginManager.loginThen(getActivity(), () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().onLoginPopupLoginSucceeded(GA.LoginPopupType.Moment);
                        getPlaybackContext().loggedIn.setValue(true);
                        openMoment();
                    }
                    else {
                        AnalyticsLogger.getInstance().onLoginPopupLoginFailed(GA.LoginPopupType.Comment_Report);
                    }
                });
            },(dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupCancelled(GA.LoginPopupType.Moment);
                dialog.dismiss();
            });
            return;
        }
        // A finished video cannot enter moment pick mode, so only a toast is shown and the popup
        // stays open.
        if (getPlaybackContext().playerState.getValue() == ZenteMex.State.FINISHED) {
            Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_replay, Toast.LENGTH_SHORT).show();
            return;
        }
        else if (!V.Config.momentPlaySupported) {
            Toast.makeText(VApplication.getAppContext(), R.string.moment_play_toast_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
        // The last argument is whole seconds since the last seek, truncated. For example, 12 500
        // ms gives 12.
        AnalyticsLogger.getInstance().logMomentPlay(
                getPlaybackContext().video.getValue().getChannelName(),
                getPlaybackContext().video.getValue().getChannelSeq(),
                getPlaybackContext().video.getValue().getTitle(),
                getPlaybackContext().video.getValue().getVideoSeq(),
                (int)((System.currentTimeMillis() - getPlaybackContext().lastSeekTime.getValue()) / 1000));
        // Enters pick mode, clears the moment badge, then hides the popup so the player is
        // visible.
        getPlaybackContext().momentPickMode.setValue(true);
        Badge.newMomentBadge.setVisible(false);
        hide();
    }

    private void openReport() {
        if (LoginManager.isLoggedIn()) {
            showReportDialog();
        }
        else {
            // On success, openReport runs again and now takes the logged-in branch to the report
            // dialog.
            showLoginPrompt((dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupConfirmed(GA.LoginPopupType.Report);
                dialog.dismiss();
                LoginManager.loginThen(getActivity(), () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().onLoginPopupLoginSucceeded(GA.LoginPopupType.Report);
                        getPlaybackContext().loggedIn.setValue(true);
                        openReport();
                    }
                    else {
                        AnalyticsLogger.getInstance().onLoginPopupLoginFailed(GA.LoginPopupType.Comment_Report);
                    }
                });
            },(dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupCancelled(GA.LoginPopupType.Report);
                dialog.dismiss();
            });
        }
    }

    private void saveToBookmark() {
        if (LoginManager.isLoggedIn()) {
            disposeOnDestroy(BookmarkManager.from(getActivity())
                    .save(getActivity(), getPlaybackContext().video.getValue().getVideoSeq())
                    .subscribe(response -> {
                        Event.post(getActivity(), new Event.BookmarkEvent());
                        hide();
                    }, e -> hide()));
        }
        else {
            // On success, saveToBookmark runs again and takes the logged-in branch to save.
            showLoginPrompt((dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupConfirmed(GA.LoginPopupType.Save);
                dialog.dismiss();
                LoginManager.loginThen(getActivity(), () -> {
                    if (LoginManager.isLoggedIn()) {
                        AnalyticsLogger.getInstance().onLoginPopupLoginSucceeded(GA.LoginPopupType.Save);
                        getPlaybackContext().loggedIn.setValue(true);
                        saveToBookmark();
                    }
                    else {
                        AnalyticsLogger.getInstance().onLoginPopupLoginFailed(GA.LoginPopupType.Comment_Report);
                    }
                });
            },(dialog, which) -> {
                AnalyticsLogger.getInstance().onLoginPopupCancelled(GA.LoginPopupType.Save);
                dialog.dismiss();
            });
        }
    }

    /**
     * Runs queued actions in FIFO order and empties the queue. Each action runs at most once.
     */
    private void runPendingActions() {
        // 6: destroyed lifecycle state
        if (lifecycle().getState() == 6) {
            return;
        }
        while (!pendingActions.isEmpty()) {
            Runnable runnable = pendingActions.poll();
            runnable.run();
        }
    }

    private void showReportDialog() {
        // Only one report dialog exists at a time. An open one is dismissed before a new one is
        // built.
        if (selectorDialog != null && selectorDialog.isShowing()) {
            selectorDialog.dismiss();
        }
        selectorDialog = (SelectorDialog) new SelectorDialog
                .Builder(getActivity())
                .addOptionsByResId(0, ReportCode.textResources())
                .setTitleRes(R.string.report)
                .setPositiveButton(R.string.ok,(dialog, which) -> {
                    // The selected index is mapped to a report code through ReportCode.valueAt.
                    // The dialog is dismissed after the request starts.
                    reportVideo(selectorDialog.getSelectedIndex());
                    dialog.dismiss();
                }).setGravity(getPlaybackContext().isFullScreen() ? 0 : dimensionToPixels(168))
                .setPaddingBottom(getPlaybackContext().isFullScreen() ? 24f : 0f)
                .setDismissListener((DialogInterface.OnDismissListener) dialog -> selectorDialog = null)
                .showDialog();
        if (selectorDialog.getDialog() != null) {
            queueAndHide(selectorDialog.getDialog());
        }
    }

    private void showShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // Live streams share from position 0. VOD shares the current playback position.
        long newPosition = 0L;
        if (!getPlaybackContext().isLive())  {
            newPosition = getPlaybackContext().playbackPosition.getValue().getPosition();
        }
        shareDialog = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createVideoShare(getPlaybackContext().getVideo()))
                .setPosition(newPosition).getDialog();
        // Dismissing the share dialog also hides the popup and releases the reference.
        shareDialog.setOnDismissListener(dialog -> {
            hide();
            shareDialog = null;
        });
        shareDialog.show();

        // Registering with BaseActivity lets the activity track this dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).addDialog(shareDialog);
        }
        AnalyticsLogger.getInstance().logShare(getPlaybackContext().getVideo());

        hide();
    }

    private void reportVideo(int selectedIndex) {
        ReportCode reportCode = ReportCode.valueAt(selectedIndex);

        // Waits until a real video is present instead of the Null.VIDEO placeholder, then reports
        // by its seq.
        disposeOnStop(getPlaybackContext().video
                .observeWithCurrent()
                .filter(video -> video != Null.VIDEO)
                .map(video -> video.getVideoSeq())
                .flatMap(videoSeq -> RxUtil.applySchedulers(ApiManager.from(getActivity()).getPlaybackService().reportVideo(videoSeq, reportCode.code))
                        .map(response -> true)
                        .onErrorReturn(e -> true))
                .flatMap(aBoolean -> {
                    return new RxDialog.Builder(
                            getActivity())
                            .setTitle(R.string.report_complete)
                            .setMessage(R.string.report_done_description)
                            .setPositiveButton(R.string.ok)
                            .create();
                })
                .subscribe(integer -> {}, e -> {}));
    }

    private void hide() {
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.MORE);
    }

    private void hideNow() {
        // Clearing isShown before hiding makes onStop skip the slide-out animation and run pending
        // actions immediately.
        isShown = false;
        getPlaybackContext().hideComponent(V2PlaybackContext.UiComponent.MORE);
    }

    public static MorePopupFragment newInstance() {
        return new MorePopupFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new MoreViewModel(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_more, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        while (!pendingActions.isEmpty()) {
            Runnable runnable = pendingActions.poll();
            runnable.run();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action box may not be laid out yet and report 0. In that case the slide-in starts
        // from a third of the screen height, for example 640 px on a 1920 px screen.
        int height = binding.actionBox.getHeight();
        if (height <= 0) {
            height = DeviceInfoUtil.getScreenHeightPixels() / 3;
        }
        AnimationUtils.cancelAnimator(animator);
        animator = ObjectAnimator
                .ofFloat(binding.actionBox, "translationY", height, 0f)
                .setDuration(250);
        animator.start();
        AnimationUtils.animateAlpha(binding.backgroundView, 1f, 250);
        isShown = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (selectorDialog != null && selectorDialog.isShowing()) {
            selectorDialog.dismiss();
        }
        selectorDialog = null;
        // Slides the box down by its measured height. If it was never laid out, the height is 0
        // and the animation only waits out its 250 ms.
        int height = binding.actionBox.getHeight();
        AnimationUtils.cancelAnimator(animator);
        // Queued actions wait until the slide-out animation ends. If hideNow already cleared
        // isShown, there is no animation, so they run at once in the else branch.
        if (isShown) {
            animator = ObjectAnimator
                    .ofFloat(binding.actionBox, "translationY", 0f, height)
                    .setDuration(250);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    runPendingActions();
                }
            });
            animator.start();
            AnimationUtils.animateAlpha(binding.backgroundView, 0f, 250);
        }
        else {
            runPendingActions();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenterAdapter = new PresenterAdapter();
        presenterAdapter.addPresenter(new BindingPresenter(Item.class, R.layout.view_playback_more_item, null));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(presenterAdapter);
        binding.setViewModel(viewModel);

        // Any picture-in-picture state other than NONE closes the popup without animation.
        disposeOnDestroy(getPlaybackContext().pictureInPictureState
                .filter(state -> state != V2PlaybackContext.PictureInPictureState.NONE)
                .subscribe(state -> hideNow()));
        // A pending count above zero closes the popup without animation.
        disposeOnDestroy(getPlaybackContext().pendingCount.observeWithCurrent()
                .map(count -> count > 0)
                .filter(pending -> pending)
                .subscribe(pending -> hideNow()));

        binding.backgroundView.setOnClickListener(v -> hide());
        binding.profileImage.setOnClickListener(v -> openChannelHome());
        Timeline timeline = getPlaybackContext().timeline.getValue();
        final boolean isPlayable = timeline.isPlayable();
        final VideoModel video = getPlaybackContext().getVideo();

        // The low-latency entry is offered only on live, for videos that support it, and only for
        // local playback.
        if (timeline == Timeline.LIVE && PlayerManager.isLowLatencyEnabled(video) && !PlayerManager.isCastRunning()) {
            Item item = new Item(R.string.setting_ull, R.drawable.ull_icon)
                    .setOnClick(() -> {
                        AnalyticsLogger.getInstance().logLatencyClick(getPlaybackContext().getVideo());
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.LATENCY_DIALOG);
                        Badge.latencyOnPlaybackBadge.setVisible(false);
                        hide();
                        logMoreClick(R.string.setting_ull);
                    });
            // Listens for badge changes only when the badge starts visible. Once hidden elsewhere,
            // the item's badge is cleared.
            final boolean badgeShown = Badge.latencyOnPlaybackBadge.isVisible();
            item.badgeVisible.set(badgeShown);
            presenterAdapter.addObject(item);
            if (badgeShown) {
                disposeOnDestroy(Event.subscribe(Badge.class, badge -> {
                    if (!Badge.latencyOnPlaybackBadge.isVisible()) {
                        item.badgeVisible.set(false);
                    }
                }));
            }
            disposeOnDestroy(getPlaybackContext()
                    .latency.observeWithCurrent().subscribe(latency -> {
                        // Subtitle subscriptions look the item up again and do nothing if it was
                        // not added.
                        final Item latencyItem = findItem(R.string.setting_ull);
                        if (latencyItem == null) {
                            return;
                        }
                        latencyItem
                                .subtitle
                                .set(getString(latency.getText()));
                    }));
        }

        if (isPlayable && !getPlaybackContext().mediaStreams.getValue().isEmpty() && !PlayerManager.isCastRunning()) {
            presenterAdapter.addObject(new Item(R.string.resolution, R.drawable.ic_playback_resolution)
                    .setOnClick(() -> {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.RESOLUTION_DIALOG);
                        hide();
                        logMoreClick(R.string.resolution);
                    }));
            disposeOnDestroy(getPlaybackContext()
                    .videoTrack
                    .observeWithCurrent()
                    .subscribe(track -> {
                        // Selects the stream whose track matches. If none matches, it falls back
                        // to the first stream. The subtitle is empty only when there are no
                        // streams.
                        MediaStream current = null;
                        List<MediaStream> streams = getPlaybackContext().mediaStreams.getValue();
                        for (MediaStream stream : streams) {
                            if (track.equals(stream.getTrackId())) {
                                current = stream;
                                break;
                            }
                        }
                        if (current == null && !streams.isEmpty()) {
                            current = streams.get(0);
                        }
                        final Item resolutionItem = findItem(R.string.resolution);
                        if (resolutionItem == null) {
                            return;
                        }
                        if (current != null) {
                            // A height of 0 is shown as the auto resolution label. Any other value
                            // shows the stream's label in upper case.
                            if (current.getVideoQuality().getHeight() == 0) {
                                resolutionItem
                                        .subtitle
                                        .set(getString(R.string.watch_resolution_auto));
                            }
                            else {
                                resolutionItem
                                        .subtitle
                                        .set(current.getVideoQuality().getDisplayName().toUpperCase());
                            }
                        }
                        else {
                            resolutionItem.subtitle.set("");
                        }
                    }));
        }

        // Light stick items need a non-preview timeline and a video with light sticks. They appear
        // for any non-live video, or for live only with auto play.
        if (getPlaybackContext().timeline.getValue() != Timeline.PREVIEW && hasLightStick()
                && ((!getPlaybackContext().isLive())
                    || (getPlaybackContext().isLive() && getPlaybackContext().autoPlay.getValue()))) {
            boolean isLightStickConnected = RealLightStickManager.from(getContext()).isConnected().getValue();
            // If no light stick is connected, the item offers to connect. If one is connected,
            // tapping it disconnects through destroy and shows a toast.
            if (!isLightStickConnected) {
                presenterAdapter.addObject(new Item(R.string.more_lightstick_connect, R.drawable.ic_real_light_stick)
                        .setOnClick(() -> {
                            getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK);
                            hide();
                        }));
            }
            else {
                presenterAdapter.addObject(new Item(R.string.lightstick_connecting_toast8, R.drawable.ic_real_light_stick)
                        .setOnClick(() -> {
                            RealLightStickManager.from(getContext()).destroy();
                            hide();
                            ToastUtil.showShortResourceToast(getActivity(), R.string.lightstick_connecting_toast9);
                        }));
            }
        }

        if (isPlayable && getPlaybackContext().isMaximized()) {
            presenterAdapter.addObject(new Item(R.string.more_screenrate, R.drawable.ic_playback_ratio_original)
                    .setOnClick(() -> {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.SCREEN_RATIO_DIALOG);
                        hide();
                        logMoreClick(R.string.more_screenrate);
                    }));

            disposeOnDestroy(getPlaybackContext()
                .screenOrientation.observeWithCurrent().subscribe(screenOrientation -> {
                    final Item screenOrientationItem = findItem(R.string.more_screenrate);
                    if (screenOrientationItem == null) {
                        return;
                    }
                    // An orientation value of 0 selects the first ratio label. Every other value
                    // selects the second.
                    if (screenOrientation == 0) {
                        screenOrientationItem.subtitle.set(getString(R.string.more_screenrate_01));
                    }
                    else {
                        screenOrientationItem.subtitle.set(getString(R.string.more_screenrate_02));
                    }
                }));
        }

        // The moment entry needs every flag to be true. It is marked highlighted regardless of its
        // badge.
        if (V.Config.momentFeatureEnabled
                && V.Preference.momentPlay.get(getActivity())
                && !PlayerManager.isCastRunning()
                && !CastManager.isAvailable(getContext())
                && !PerformanceUtils.isLowEnd(getActivity())
                && VideoModelKt.isSupportMoment(getPlaybackContext().getVideo())) {
            Item momentItem = new Item(R.string.moment_play_more_menu, R.drawable.layer_moment_test_01)
                    .setOnClick(() -> {
                        openMoment();
                        logMoreClick(R.string.moment_play_more_menu);
                    });
            boolean badgeShown = Badge.newMomentBadge.isVisible();
            momentItem.badgeVisible.set(badgeShown);
            momentItem.highlighted.set(true);
            presenterAdapter.addObject(momentItem);
        }

        if ((getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.CHAT))
                && !isRestricted()
                && !getPlaybackContext().isRentalRequired())  {
            presenterAdapter.addObject(new Item(R.string.chat_filter, R.drawable.layer_laguage)
                    .setOnClick(() -> {
                getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CHAT_LANGUAGE_DIALOG);
                hide();
                logMoreClick(R.string.chat_filter);
            }));
            disposeOnDestroy(getPlaybackContext()
                .title.observeWithCurrent().subscribe(title -> {
                    final Item languageItem = findItem(R.string.chat_filter);
                    if (languageItem == null) {
                        return;
                    }
                    // An empty title means no filter, shown as the "all" label. An unknown
                    // language code falls back to the same label.
                    if (TextUtils.isEmpty(title)) {
                        languageItem.subtitle.set(getString(R.string.chat_filter_all));
                    }
                    else {
                        LanguageFilter filter = LocaleManager
                                .from(getActivity())
                                .getLanguageFilter(LocaleManager.convertLanguageCodeForTranslation(title));
                        languageItem.subtitle.set(filter == null ? getString(R.string.chat_filter_all) : filter.label);
                    }
            }));
        }

        if (timeline == Timeline.VOD) {
            Item playSpeedItem = new Item(R.string.playspeed, R.drawable.playback_speed)
                    .setOnClick(() -> {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.PLAYBACK_SPEED_DIALOG);
                        Badge.playbackSpeedBadge.setVisible(false);
                        hide();
                        logMoreClick(R.string.playspeed);
                    });
            boolean badgeShown = Badge.playbackSpeedBadge.isVisible();
            playSpeedItem.badgeVisible.set(badgeShown);
            presenterAdapter.addObject(playSpeedItem);
            if (badgeShown) {
                disposeOnDestroy(Event.subscribe(Badge.class, badge -> {
                    if (!Badge.playbackSpeedBadge.isVisible()) {
                        playSpeedItem.badgeVisible.set(false);
                    }
                }));
            }
            disposeOnDestroy(getPlaybackContext().volume.observeWithCurrent().subscribe(speed -> {
                final Item speedItem = findItem(R.string.playspeed);
                if (speedItem == null) {
                    return;
                }
                // The observed value is divided by 100 before formatting. For example, 150 becomes
                // 1.5.
                speedItem.subtitle.set(CaptionTextFormatter.formatPlaybackSpeed(getContext(), speed / 100.0f));
            }));
        }

        if (isPlayable && !getPlaybackContext().mediaTexts.getValue().isEmpty()) {
            presenterAdapter.addObject(new Item(R.string.captions, R.drawable.ic_playback_captions)
                    .setOnClick(() -> {
                        getPlaybackContext().showComponent(V2PlaybackContext.UiComponent.CAPTION_DIALOG);
                        hide();
                        logMoreClick(R.string.captions);
            }));
            disposeOnDestroy(getPlaybackContext()
                    .subtitleTrack.observeWithCurrent().subscribe(track -> {
                        MediaText text = null;
                        List<MediaText> texts = getPlaybackContext().mediaTexts.getValue();
                        // The caption subtitle is empty when no text matches the current track.
                        for (MediaText item : texts) {
                            if (item.getId().equals(track)) {
                                text = item;
                                break;
                            }
                        }
                        CharSequence subtitle = text == null ? null : CaptionTextFormatter.formatCaption(
                                getActivity(), text, getPlaybackContext().isLive());
                        final Item captionItem = findItem(R.string.captions);
                        if (captionItem == null) {
                            return;
                        }
                        captionItem.subtitle.set(subtitle == null ? "" : subtitle.toString());
                    }));
        }

        if (PlaybackDebug.hideLikeButton.isEnabled(getActivity())
            && getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.LIKE)) {
            presenterAdapter.addObject(new Item(R.string.like_button, R.drawable.like)
                    .setOnClick(() -> {
                        // Tapping toggles the stored preference without hiding the popup. The
                        // subtitle shows "off" while the button is hidden.
                        V.Preference.likeButtonHidden.set(getActivity(), !V.Preference.likeButtonHidden.get(getActivity()));
                        logMoreClick(R.string.like_button);
            }));

            disposeOnDestroy(V.Preference.likeButtonHidden.observeWith(true).subscribe(passVisible -> {
                final Item passItem = findItem(R.string.like_button);
                if (passItem == null) {
                    return;
                }
                passItem.subtitle.set(getString(passVisible ? R.string.off : R.string.on));
            }));
        }

        if (!isRestricted()) {
            presenterAdapter.addObject(new Item(R.string.save_more, R.drawable.layer_save)
                    .setOnClick(() -> {
                        saveToBookmark();
                        logMoreClick(R.string.save_more);
                    }));
        }

        // Share is always offered. The other entries depend on playback state, and list order
        // follows the order they are added here.
        presenterAdapter.addObject(new Item(R.string.share, R.drawable.ic_playback_share)
                .setOnClick(() -> {
                    showShareDialog();
                    logMoreClick(R.string.share);
                }));

        if (isPlayable && !isRestricted()) {
            presenterAdapter.addObject(new Item(R.string.report, R.drawable.layer_report)
                    .setOnClick(() -> {
                        openReport();
                        logMoreClick(R.string.report);
                    }));
        }

        binding.setLifecycle(lifecycle());
    }

    private void logMoreClick(@StringRes int type) {
        if (getPlaybackContext().timeline.getValue() == Timeline.VOD
                || getPlaybackContext().timeline.getValue() == Timeline.LIVE) {
            // 영어 로그 전송을 위한 속임수
            Configuration config = getResources().getConfiguration();
            Configuration englishConfig = new Configuration(config);
            englishConfig.setLocale(new Locale("en"));
            Context localizedContext = requireContext().createConfigurationContext(englishConfig);

            // Only VOD and LIVE timelines are logged. The event name and action label differ by
            // timeline.
            boolean isLive = getPlaybackContext().timeline.getValue() == Timeline.LIVE;
            new BALog()
                    .setSceneId(isLive ? "live_end" : "video_end")
                    .setAction(BAAction.CLICK)
                    .setClassifier(isLive ? "live_MORE" : "video_more")
                    .putExtra("more_type", localizedContext.getString(type))
                    .send();
        }
    }

    /**
     * Queues the action and starts the normal animated hide. The action runs from onStop when the
     * animation ends, or from onDestroy.
     */
    private void queueAndHide(Runnable runnable) {
        pendingActions.add(runnable);
        hide();
    }

    /**
     * Keeps the dialog already shown with this fragment's dialogs and starts the animated hide.
     */
    private void queueAndHide(Dialog dialog) {
        addDialog(dialog);
        hide();
    }

    public static class MoreViewModel extends BaseViewModel {
        public final ObservableField<String> profileImageUrl = new ObservableField<>();
        public final ObservableField<String> channelName = new ObservableField<>("");
        public final ObservableField<String> title = new ObservableField<>("");

        MoreViewModel(MorePopupFragment fragment) {
            super(fragment.getActivity(), fragment.lifecycle());
            addDisposables(playbackContext.video.observeWithCurrent()
                    .filter(video -> video != Null.VIDEO)
                    .subscribe(video -> {
                        title.set(video.getTitle());
                        // Empty channel name or image values keep the previous value rather than
                        // clearing it.
                        if (!TextUtils.isEmpty(video.getChannelName())) {
                            channelName.set(video.getChannelName());
                        }
                        if (!TextUtils.isEmpty(video.getChannelProfileImg())) {
                            profileImageUrl.set(video.getChannelProfileImg());
                        }
            }));
        }
    }

    public static class Item {
        @StringRes
        public final int titleRes;
        @DrawableRes public final int iconRes;
        public final ObservableField<String> subtitle = new ObservableField<>();
        public final ObservableBoolean badgeVisible = new ObservableBoolean(false);
        public final ObservableBoolean highlighted = new ObservableBoolean(false);
        private Runnable onClick;

        public Item(@StringRes int titleRes, @DrawableRes int iconRes) {
            this(titleRes, iconRes, (String) null);
        }

        public Item(@StringRes int titleRes, @DrawableRes int iconRes, String subtitle) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            if (subtitle != null) {
                this.subtitle.set(subtitle);
            }
        }

        /**
         * The boolean sets highlighted, not badgeVisible.
         */
        public Item(@StringRes int titleRes, @DrawableRes int iconRes, boolean badgeShown) {
            this(titleRes, iconRes, null);
            this.highlighted.set(badgeShown);
        }

        public Item setOnClick(Runnable onClick) {
            this.onClick = onClick;
            return this;
        }

        /**
         * Items without a click action ignore taps.
         */
        public final void onClick(View v) {
            if (onClick != null) {
                onClick.run();
            }
        }
    }

    /**
     * Returns the first item with this title resource, or null when that entry was not added for
     * the current playback state.
     */
    public Item findItem(@StringRes int titleRes) {
        Item item;
        for (int i = 0; i < presenterAdapter.size(); i++) {
            Object object = presenterAdapter.getObject(i);
            if (object instanceof Item) {
                item = (Item)object;
                if (item.titleRes == titleRes) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Used where the queued action must run without waiting 250 ms for the slide-out, as with the
     * channel-home navigation.
     */
    private void queueAndHideNow(Runnable runnable) {
        pendingActions.add(runnable);
        hideNow();
    }

    private void showLoginPrompt(DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        queueAndHide(VDialogHelper.showLoginDialog(getActivity(), onPositive, onNegative));
    }
}
