package tv.vlive.ui.playback.component;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.naver.media.nplayer.NPlayer;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPictureInPictureBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.application.Event;
import tv.vlive.application.PlaybackManager;
import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.playback.PlaybackContext;

@TargetApi(Build.VERSION_CODES.O)
public class PictureInPictureOverlayFragment extends PlaybackBaseFragment {

    /**
     * Length of the countdown before the next video opens: 5 seconds, 5000 milliseconds.
     */
    private static final long COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private FragmentPictureInPictureBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private VLivePlayer.Timeline lastTimeline;
    private ValueAnimator countdownAnimator;
    /**
     * Actions shown in the PiP window, rebuilt for each timeline and playback state.
     */
    private final List<RemoteAction> remoteActions = new ArrayList<>();

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Action intentAction = Action.fromIntentAction(intent.getAction());
            if (intentAction == null) {
                return;
            }
            switch (intentAction) {
                case PLAY: {
                    context().play();
                    break;
                }
                case PAUSE: {
                    context().pause();
                    break;
                }
                case BACKGROUND_AUDIO: {
                    context().playInBackground();
                    break;
                }
                // AUTO_PLAY and PLAY_NEXT both open the next source at once; nothing happens when
                // there is no current or next source.
                case AUTO_PLAY:
                case PLAY_NEXT: {
                    VideoSource currentSource = context().currentSource();
                    if (currentSource != null) {
                        VideoSource nextSource = PlaybackManager.getNextSource(getActivity(), currentSource);
                        if (nextSource != null) {
                            context().openSource(nextSource, true);
                        }
                    }
                    break;
                }
                case REPLAY: {
                    if (countdownAnimator != null) {
                        countdownAnimator.cancel();
                        countdownAnimator = null;
                        if (binding != null) {
                            binding.continueProgress.setProgress(0);
                            setVisible(binding.continueLayout, false, 0);
                        }
                    }
                    context().replay();
                    break;
                }
                case EXPAND_AD: {
                    Activity act = getActivity();
                    Intent finalIntent = null;
                    if (act instanceof HomeActivity) {
                        finalIntent = new Intent(getActivity(), HomeActivity.class);
                    } else {
                        // Outside HomeActivity the current task goes to the back and
                        // PlaybackActivity is brought forward with REORDER_TO_FRONT, which reuses
                        // the running instance instead of creating a new one.
                        getActivity().moveTaskToBack(true);
                        finalIntent = new Intent(getActivity(), PlaybackActivity.class);
                        finalIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    getActivity().startActivity(finalIntent);
                    // Leaving the PiP window here resets the state directly, since the activity is
                    // reopened through an intent.
                    context().pictureInPictureState.set(PlaybackContext.PictureInPictureState.NONE);
                    break;
                }
                // Retries the current source, which may be null.
                case ERROR_RETRY:{
                    context().retry(context().currentSource());
                    break;
                }
            }
        }
    };

    enum Action {
        PLAY(R.drawable.global_pip_play, "Play"),
        PAUSE(R.drawable.global_pip_pause, "Pause"),
        BACKGROUND_AUDIO(R.drawable.global_pip_audio, "Audio"),
        PLAY_NEXT(R.drawable.global_pip_next, "Next"),
        REPLAY(R.drawable.global_pip_refresh, "Replay"),
        ERROR_RETRY(R.drawable.global_pip_refresh, "Replay"),
        EXPAND_AD(R.drawable.ad_button, "Expand_ad"),
        AUTO_PLAY(R.drawable.global_pip_play, "AutoPlay");

        final public String intentAction;
        @DrawableRes final public int iconResId;
        final public CharSequence label;
        /**
         * Cached on the enum constant, which lives for the whole process, so every fragment
         * instance reuses the first RemoteAction built and its PendingIntent.
         */
        RemoteAction remoteAction;

        Action(@DrawableRes int iconResId, CharSequence label) {
            // The broadcast action is built from the constant name, so renaming a constant changes
            // the string the receiver filter and fromIntentAction match on.
            this.intentAction = "tv.vlive.ui.playback.pip.ACTION_" + name();
            this.iconResId = iconResId;
            this.label = label;
        }

        PendingIntent createBroadcast(Context context, String action) {
            // Every action shares request code 65, yet each PendingIntent stays distinct because
            // the Intent action string differs, and Intent matching compares actions.
            return PendingIntent.getBroadcast(context, 65, new Intent(action), 0);
        }

        /**
         * The same instance is returned on every call, which lets remoteActions.contains find it
         * by identity.
         */
        RemoteAction toRemoteAction(Context context) {
            if (remoteAction == null) {
                remoteAction = new RemoteAction(
                        Icon.createWithResource(context, iconResId),
                        label, label, getPendingIntent(context)
                );
            }
            return remoteAction;
        }

        PendingIntent getPendingIntent(Context context) {
            return createBroadcast(context, intentAction);
        }

        /**
         * Returns null for a null or unknown action, and the receiver ignores that case.
         */
        public static Action fromIntentAction(String intent) {
            Action[] values = Action.values();
            for (Action action:values) {
                if (action.intentAction.equals(intent)) {
                    return action;
                }
            }
            return null;
        }
    }

    public static PictureInPictureOverlayFragment newInstance() {
        return new PictureInPictureOverlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPictureInPictureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; both use the activity, so the receiver lives
        // from creation to destruction of this fragment.
        getActivity().unregisterReceiver(actionReceiver);
        disposables.dispose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter covers every action string so any RemoteAction tapped in the PiP window
        // reaches actionReceiver.
        IntentFilter filter = new IntentFilter();
        for (Action action:Action.values()) {
            filter.addAction(action.intentAction);
        }
        getActivity().registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode) {
            // Without a view there is nothing to draw in the PiP window, so the state is cleared
            // and the activity finished.
            if (binding == null) {
                context().pictureInPictureState.set(PlaybackContext.PictureInPictureState.NONE);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            }
            context().pictureInPictureState.set(PlaybackContext.PictureInPictureState.SHOWING);
            updateControls();
        } else { // When exiting Picture-in-Picture
            // Control and countdown layouts are hidden so they do not appear over the full-screen
            // player.
            context().pictureInPictureState.set(PlaybackContext.PictureInPictureState.NONE);
            if (binding != null) {
                setVisible(binding.controlLayout, false, 0);
                setVisible(binding.continueLayout, false, 0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setVisible(binding.controlLayout, false, 0);
        setVisible(binding.continueLayout, false, 0);

        // Controls are rebuilt whenever the timeline, playback state, continue or error overlay
        // visibility, or a refresh request changes.
        Observable merged = Observable.merge(
                context().timeline.changes(),
                context().playbackState,
                context().uiComponentChanges(PlaybackContext.UiComponent.CONTINUE_OVERLAY, PlaybackContext.UiComponent.ERROR),
                context().refreshRequests);
        disposeOnDestroy(merged.subscribe((e)->{
            updateControls();
        }));
    }

    private void updateControls() {
        // Outside PiP mode nothing is updated; the actions are rebuilt on the next change once the
        // window is showing.
        if (!getActivity().isInPictureInPictureMode()) {
            return;
        }

        boolean shouldShowError = context().isShowing(PlaybackContext.UiComponent.ERROR);
        VLivePlayer.Timeline timeline = context().timeline.get();
        // While the error overlay is shown, the timeline is treated as NONE so the default branch
        // renders the error and offers only the retry action.
        if (shouldShowError) {
            timeline = VLivePlayer.Timeline.NONE;
        }

        // Playback resumes only when the timeline changes into LIVE or VOD, not on every update,
        // so a pause made inside the PiP window is not undone by the next refresh.
        if (lastTimeline == null || lastTimeline != timeline) {
            lastTimeline = timeline;
            if (timeline == VLivePlayer.Timeline.LIVE
                || timeline == VLivePlayer.Timeline.VOD) {
                context().play();
            }
        }

        switch (timeline) {
            case AD: {
                // Subscriptions from the previous timeline are dropped before the ad progress
                // stream is subscribed again, so only one listener updates the ad views.
                remoteActions.clear();
                disposables.clear();
                context().pause();
                if (context().video() != null) {
                    loadThumbnail(binding.adThumbnail, context().video().getThumb());
                }
                setVisible(binding.adLayout, true, 0);
                setVisible(binding.controlLayout, false, 0);
                setVisible(binding.continueLayout, false, 0);
                // After the clear above, this check always finds the list empty, so the list ends
                // up holding only the expand action.
                if (!remoteActions.contains(Action.EXPAND_AD.toRemoteAction(getActivity()))) {
                    remoteActions.clear();
                    remoteActions.add(Action.EXPAND_AD.toRemoteAction(getActivity()));
                }
                Observable merged = Observable.merge(
                        context().playbackPosition.changes(),
                        context().playbackState
                );
                disposables.add(merged.subscribe(ignored -> {
                    PlaybackContext.PlaybackPosition position = context().playbackPosition.get();
                    PlaybackContext.PlaybackState state = context().playbackState.get();

                    long bufferPosition = position.position;
                    // Once the ad has ended the bar and text are pinned to the full duration
                    // instead of the last reported position.
                    if (state.state == NPlayer.State.ENDED) {
                        bufferPosition = position.duration;
                    }
                    binding.adProgressBar.setBufferedPosition(bufferPosition);
                    binding.adProgressBar.setPosition(bufferPosition);
                    binding.adProgressBar.setDuration(position.duration);
                    binding.adPositionText.setText(formatTime(bufferPosition));
                    binding.adDurationText.setText(formatTime(position.duration));
                }));
                updatePictureInPictureParams();
                break;
            }
            case COMING_SOON:
            case LOADING:
            case LIVE:
            case PREVIEW:
            case REHEARSAL: {
                disposables.clear();
                setVisible(binding.adLayout, false, 0);
                setVisible(binding.continueLayout, false, 0);
                setVisible(binding.controlLayout, false, 0);
                remoteActions.clear();
                if (PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().video())) {
                    remoteActions.add(Action.BACKGROUND_AUDIO.toRemoteAction(getActivity()));
                }
                updatePictureInPictureParams();
                break;
            }
            case VOD: {
                disposables.clear();
                setVisible(binding.adLayout, false, 0);
                setVisible(binding.continueLayout, false, 0);
                setVisible(binding.controlLayout, false, 0);
                switch (context().playbackState.get().state) {
                    case READY:
                    case BUFFERING: {
                        if (context().playbackState.get().playWhenReady) { //playing
                            remoteActions.clear();
                            if (PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().video())) {
                                remoteActions.add(Action.BACKGROUND_AUDIO.toRemoteAction(getActivity()));
                            }
                            remoteActions.add(Action.PAUSE.toRemoteAction(getActivity()));
                            if (hasNextSource()) {
                                remoteActions.add(Action.PLAY_NEXT.toRemoteAction(getActivity()));
                            }
                        } else { //paused
                            remoteActions.clear();
                            if (PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().video())) {
                                remoteActions.add(Action.BACKGROUND_AUDIO.toRemoteAction(getActivity()));
                            }
                            remoteActions.add(Action.PLAY.toRemoteAction(getActivity()));
                            if (hasNextSource()) {
                                remoteActions.add(Action.PLAY_NEXT.toRemoteAction(getActivity()));
                            }
                        }
                        updatePictureInPictureParams();
                        break;
                    }
                    case ENDED: {//ended
                        if (findNextSource() == null) {
                            remoteActions.clear();
                            if (PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().video())) {
                                remoteActions.add(Action.BACKGROUND_AUDIO.toRemoteAction(getActivity()));
                            }
                            remoteActions.add(Action.REPLAY.toRemoteAction(getActivity()));
                            updatePictureInPictureParams();
                        } else {
                            // A progress value equal to COUNTDOWN_MILLIS means the previous
                            // countdown finished, so it is reset to let a new one start.
                            if (binding.continueProgress.getProgress() == COUNTDOWN_MILLIS) {
                                binding.continueProgress.setProgress(0);
                            }
                            // A nonzero progress means a countdown is already running; returning
                            // here keeps repeated ENDED updates from starting a second animator or
                            // rebuilding the actions.
                            if (binding.continueProgress.getProgress() > 0) {
                                return;
                            }
                            setVisible(binding.continueLayout, true, 0);

                            binding.continueProgress.setMax((int) COUNTDOWN_MILLIS);
                            if (context().nextContent.get().getVideo() != null) {
                                loadThumbnail(binding.nextThumbnail, context().nextContent.get().getVideo().getThumb());
                            }

                            // Counts down, then opens the next source once the countdown completes
                            ValueAnimator animator = ValueAnimator.ofInt(0, (int) ContinueOverlayFragment.COUNTDOWN_DURATION);
                            animator.addUpdateListener((animator1) -> {
                                binding.continueProgress.setProgress((Integer) animator1.getAnimatedValue());
                                // Only the final animated value opens the next source; the next
                                // source is looked up again because it may have changed during the
                                // countdown.
                                if ((Integer) animator1.getAnimatedValue() == COUNTDOWN_MILLIS) {
                                    setVisible(binding.continueLayout, false, 0);
                                    VideoSource nextSource = findNextSource();
                                    if (nextSource != null) {
                                        context().openSource(nextSource, true);
                                    }
                                }
                            });
                            animator.setDuration(COUNTDOWN_MILLIS);
                            animator.start();
                            countdownAnimator = animator;

                            remoteActions.clear();
                            if (PlaybackManager.from(getActivity()).isSupportBackgroundPlayback(context().video())) {
                                remoteActions.add(Action.BACKGROUND_AUDIO.toRemoteAction(getActivity()));
                            }
                            if (hasNextSource()) {
                                remoteActions.add(Action.AUTO_PLAY.toRemoteAction(getActivity()));
                            }
                            remoteActions.add(Action.REPLAY.toRemoteAction(getActivity()));
                            updatePictureInPictureParams();
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                setVisible(binding.adLayout, false, 0);
                if (shouldShowError) {
                    PlaybackError error = context().error();
                    if (error == null) {
                        error = PlaybackError.defaultError(context().networkAvailable.get());
                    }
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorMessage.setText(error.getMessage(getActivity()));
                    remoteActions.clear();
                    remoteActions.add(Action.ERROR_RETRY.toRemoteAction(getActivity()));
                    updatePictureInPictureParams();
                } else {
                    binding.errorLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    protected void enterPictureInPicture() {
        Activity activity = getActivity();
        VLivePlayer.Timeline timeline = context().timeline.get();
        VideoModel videoModel = context().video();
        // Each check below silently skips entering PiP; the order matters only in that the
        // activity must be usable before the context is queried further.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (videoModel == null) {
            return;
        }
        if (!PlaybackManager.from(activity).isSupportPictureInPicture(videoModel)) {
            return;
        }
        if (context().isClosing()) {
            return;
        }
        if (context().pictureInPictureDisabled.get()) {
            return;
        }
        if (context().isShowing(PlaybackContext.UiComponent.ERROR)) {
            return;
        }
        if (timeline == VLivePlayer.Timeline.COMING_SOON) {
            return;
        }
        if (timeline == VLivePlayer.Timeline.PREVIEW) {
            return;
        }
        if (isActive()) {
            // These checks apply only while the fragment is active.
            if (context().pictureInPictureBlocked.get() || context().pictureInPictureSuspended.get()) {
                return;
            }
            // A live stream that has already ended is not moved into PiP.
            if (VideoModelKt.isLive(videoModel)
                && context().playbackState.get().state == NPlayer.State.ENDED) {
                return;
            }
            // The event is sent before the request, so it fires even if the system declines or
            // throws.
            Event.send(activity, new Event.EnterPictureInPicture());
            try {
                // The state becomes IN_TRANSITION only when the system accepts the request;
                // onPictureInPictureModeChanged later sets SHOWING.
                if (activity.enterPictureInPictureMode(buildPictureInPictureParams())) {
                    context().pictureInPictureState.set(PlaybackContext.PictureInPictureState.IN_TRANSITION);
                }
            } catch (Exception e) {
                LogManager.log("PictureInPicture", "Picture In Picture Entering exception: " + e);
            }
        }
    }

    private PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        builder.setActions(remoteActions);
        int width = -1;
        int height = -1;
        PlaybackContext.VideoSize videoSize;
        // During an ad that is idle or not yet rendered, the video size cannot be trusted, so -1
        // by -1 is used to force the fallback ratio below.
        if ((context().timeline.get() == VLivePlayer.Timeline.AD)
            && (context().playbackState.get().state == NPlayer.State.IDLE
                || !context().isVideoRendered())) {
            videoSize = new PlaybackContext.VideoSize(width, height, 0f);
        } else {
            videoSize = context().videoSize.get();
        }
        width = videoSize.width;
        height = videoSize.height;
        // A negative size falls back to 16:9, or 9:16 for a portrait video; a null video counts as
        // landscape.
        if (width < 0 || height < 0) {
            VideoModel videoModel = context().video();
            if (videoModel == null || !VideoModelKt.isPortrait(videoModel)) {
                width = 16;
                height = 9;
            } else {
                width = 9;
                height = 16;
            }
        }
        // For example a 1920 by 1080 video gives the ratio 1920/1080, the same shape as 16:9.
        builder.setAspectRatio(new Rational(width, height));
        return builder.build();
    }

    /**
     * Pushes the current remoteActions and aspect ratio to the system; called after every change
     * to the action list.
     */
    private void updatePictureInPictureParams() {
        getActivity().setPictureInPictureParams(buildPictureInPictureParams());
    }

    private boolean hasNextSource() {
        return findNextSource() != null;
    }

    /**
     * Returns null when no next source exists for the current one.
     */
    private VideoSource findNextSource() {
        VideoSource source = context().currentSource();
        VideoSource nextSource = PlaybackManager.getNextSource(getActivity(), source);
        if (nextSource == null) {
            return null;
        }
        return nextSource;
    }

    private String formatTime(long millis) {
        return TimeUtils.formatDuration(millis);
    }

    /**
     * Any failure while starting the image load is swallowed, leaving the view as it was.
     */
    private void loadThumbnail(ImageView imageView, String thumbnailUrl) {
        try {
            Glide.with(this)
                    .load(ImageUtil.getImageUrl(thumbnailUrl, ImageUtil.ImageType.FULL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }
}
