package tv.vlive.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentPlaybackContinueOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

public class ContinueOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger logger = Logger.forTag("ContinueOverlay");
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    private VideoModel video;
    private PlayerSource source;
    private boolean noSource;

    private boolean inHome;
    private Disposable timer;
    private ValueAnimator animator;

    private FragmentPlaybackContinueOverlayBinding binding;

    public static ContinueOverlayFragment newInstance() {
        return new ContinueOverlayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getPlaybackContext().nextPlayerSource.getValue();
        // Without a next source there is nothing to offer, so the overlay hides itself. The
        // noSource flag makes onViewCreated skip all setup.
        if (source == Null.PLAYER_SOURCE) {
            noSource = true;
            getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
            return;
        }
        video = source.getVideo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_playback_continue_overlay,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (noSource) {
            return;
        }

        getPlaybackContext().hasActiveListOrDialog();

        // Picture-in-picture is offered only when hosted in HomeActivity.
        inHome = getActivity() instanceof HomeActivity;


        binding.videoName.setText(video.getTitle());

        binding.channelName.setText(video.getChannelName());

        // Thumbnail loading is best effort. A failure leaves the image empty and does not stop the
        // overlay.
        try {
            Glide.with(this)
                    .load(ImageUtil.buildImageUrl(video.getThumb(), ImageUtil.ImageType.FULL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.thumbnail);
        } catch (Exception e) {
        }

        disposeOnDestroy(
                getPlaybackContext().maximized.observeWithCurrent().subscribe(maximized -> {
                    if (maximized) {
                        if (isPortrait()) {
                            animateView(binding.gradationPortraitTop, true);
                            animateView(binding.gradationPortraitBottom, true);
                            animateView(binding.gradationLandscapeTop, false);
                            animateView(binding.gradationLandscapeBottom, false);
                            animateView(binding.gradationMinimizedTop, false);
                            animateView(binding.gradationMinimizedBottom, false);

                        } else {
                            animateView(binding.gradationPortraitTop, false);
                            animateView(binding.gradationPortraitBottom, false);
                            animateView(binding.gradationLandscapeTop, true);
                            animateView(binding.gradationLandscapeBottom, true);
                            animateView(binding.gradationMinimizedTop, false);
                            animateView(binding.gradationMinimizedBottom, false);
                        }

                    } else {
                        animateView(binding.gradationPortraitTop, false);
                        animateView(binding.gradationPortraitBottom, false);
                        animateView(binding.gradationLandscapeTop, false);
                        animateView(binding.gradationLandscapeBottom, false);
                        animateView(binding.gradationMinimizedTop, true);
                        animateView(binding.gradationMinimizedBottom, true);
                    }
                    // The header top and replay bottom padding is 6 dp when maximized and 0 when
                    // minimized.
                    binding.title.setPadding(binding.title.getPaddingLeft(),
                            dimensionToPixels(maximized ? 6 : 0),
                            binding.title.getPaddingRight(),
                            binding.title.getPaddingBottom());
                    binding.replayButton.setPadding(binding.replayButton.getPaddingLeft(),
                            binding.replayButton.getPaddingTop(),
                            binding.replayButton.getPaddingRight(),
                            dimensionToPixels(maximized ? 6 : 0));
                }));

        // The bar's maximum equals the countdown in milliseconds, so the animator's value maps
        // directly to progress.
        binding.progress.setMax((int) timeoutMillis);

        // The countdown starts only once the lifecycle reports event 2, not when the view is
        // created.
        disposeOnDestroy(lifecycle().filter(event -> event == 2).take(1)
                .subscribe(x -> startAnimation()));

        // Pausing hides the overlay and stops the countdown, so auto-play never fires in the
        // background.
        disposeOnDestroy(lifecycle().pauses()
                .subscribe(x -> {
                    getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
                    cancelAnimation();
                }));

        disposeOnDestroy(getPlaybackContext().maximized.observeWithCurrent()
                .subscribe(maximized -> {
                    // Padding sizes in dp are 18/19/14 when maximized and 12/14/10 when minimized.
                    // The pip button is padded only when it is shown.
                    int hm = dimensionToPixels(maximized ? 18 : 12);
                    int cs = dimensionToPixels(maximized ? 19 : 14);
                    int cm = dimensionToPixels(maximized ? 14 : 10);
                    if (inHome) {
                        ViewUtils.setPadding(binding.pipButton, null, cs, hm, null);
                    }
                    binding.resizeButtonImage.setImageResource(maximized ? R.drawable.play_minimize : R.drawable.play_maximize);
                    ViewUtils.setPadding(binding.resizeButton, null, null, hm, cm);
                }));

        disposeOnDestroy(RxView.clicks(binding.resizeButton)
                .subscribe(x -> {
                    AnalyticsLogger.getInstance().logResize();
                    getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue());
                }));

        disposeOnDestroy(RxView.clicks(binding.playButton)
                .subscribe(x -> playNext(false)));

        disposeOnDestroy(RxView.clicks(binding.replayButton)
                .subscribe(x -> onReplay()));

        disposeOnDestroy(RxView.clicks(binding.cancelButton)
                .subscribe(v -> onCancel()));

        if (!inHome) {
            ViewUtils.setVisible(binding.pipButton, false);
        } else {

            ViewUtils.setVisible(binding.pipButton, true);

            disposeOnDestroy(RxView.clicks(binding.pipButton)
                    .subscribe(v -> {
                        HomeActivity home = (HomeActivity) getActivity();
                        if (home != null && !home.isFinishing()) {
                            // The explanation dialog is shown only once. If it was already shown,
                            // or picture-in-picture cannot be used here, the player closes
                            // directly.
                            if (V.Preference.PIP_EXPLAIN_SHOWN.get(home, false) ||
                                    !PlayerManager.isPipEligible(getPlaybackContext().getVideo(), false) ||
                                    !V.Config.PIP_SUPPORTED || CaptionTextFormatter.isActive(home)) {
                                getPlaybackContext().close();
                                return;
                            }
                            // Stops the countdown so the next video does not start while the
                            // dialog is open.
                            cancelAnimation();
                            addDialog(new VDialogBuilder(home)
                                    .setMessage(R.string.global_pip_explain)
                                    .setTitle(R.string.global_pip)
                                    .setPositiveButton2(R.string.ok,
                                            (dialog, which) -> {
                                                V.Preference.PIP_EXPLAIN_SHOWN.set(home, true);
                                                Intent intent = new Intent(
                                                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                                        Uri.parse("package:" + home.getPackageName()));
                                                home.startActivityForResult(intent, 65);
                                                dialog.dismiss();
                                                getPlaybackContext().close();
                                            })
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                        V.Preference.PIP_EXPLAIN_SHOWN.set(home, true);
                                        dialog.dismiss();
                                        startAnimation();
                                        getPlaybackContext().close();
                                    })
                                    .show());
                        }
                    }));
        }

        // Turning continuous play off while the overlay is up cancels it the same way the cancel
        // button does.
        disposeOnDestroy(V.Preference.CONTINUOUS_PLAY.observe()
                .filter(enabled -> !enabled)
                .subscribe(next -> onCancel()));
    }

    private void onCancel() {
        cancelAnimation();

        getPlaybackContext().castConnected.setValue(true);

        logger.verbose("onCancel");
        AnalyticsLogger.getInstance().logCancel();
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
    }

    private void onReplay() {
        cancelAnimation();

        logger.verbose("onReplay");
        AnalyticsLogger.getInstance().logReplay();
        getPlaybackContext().replay();
    }

    private void playNext(boolean autoPlay) {
        // No-op when the activity is gone, so a late timer or tap cannot start playback on a
        // finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        cancelAnimation();

        logger.verbose("onPlayNext: timeout=" + autoPlay);
        AnalyticsLogger.getInstance().logPlayNext();
        // autoPlay is true only when the countdown ran out. The sequence number of the current
        // video is passed along with the next source.
        PlayerSource ready = source.setAutoPlay(autoPlay);
        PlayerSource current = getPlaybackContext().getPlayerSource();
        if (current != null) {
            VideoModel video = current.getVideo();
            if (video != null) {
                ready = ready.setAutoPlayPrevVideoSeq(video.getVideoSeq());
            }
        }
        // Slow playback opens the next video as a popup.
        if (getPlaybackContext().isSlowPlayback()) {
            ready = ready.setPlayAsPopup(true);
        }

        PlayerManager.startPlayback(getActivity(), ready);
    }

    private void cancelAnimation() {
        // The timer is created together with the animator, so a null animator means there is
        // nothing to cancel. The timer is also released in the animator's cancel listener.
        if (animator == null) return;
        logger.verbose("cancelAnimation");
        AnimationUtils.cancelAnimator(animator);
        animator = null;
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    private void startAnimation() {
        logger.verbose("startAnimation");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The animator only drives the progress bar. The separate timer below decides when to play
        // next, with both set to the same timeoutMillis (5000 ms).
        animator = ValueAnimator.ofInt(0, (int) timeoutMillis);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.progress.setProgress(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (timer != null) {
                    timer.dispose();
                    timer = null;
                }
            }
        });
        animator.setDuration(timeoutMillis);
        animator.start();

        // plays the next video automatically when the countdown ends
        timer = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                .subscribe(time -> playNext(true));
    }
}
