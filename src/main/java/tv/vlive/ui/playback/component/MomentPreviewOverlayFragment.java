package tv.vlive.ui.playback.component;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMomentRecordedPreviewBinding;
import com.naver.vapp.utils.LogManager;

import com.naver.vapp.shared.V;
import tv.vlive.application.ActivityManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.MomentUploadModel;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.gson.GsonUtil;

/**
 * Overlay that loops playback between startPosition and endPosition while previewing a moment, and
 * either hands the moment to the upload screen or closes the preview.
 */
public class MomentPreviewOverlayFragment extends V2PlaybackBaseFragment {
    private static final String TAG = "MomentPreviewOverlayFragment";
    private FragmentMomentRecordedPreviewBinding binding;

    private long startPosition = 0;
    private long endPosition = 0;
    private Uri thumbnail = null;

    /**
     * The keys here must match the ones read in onCreate; the thumbnail is stored as a Uri
     * parcelable.
     */
    public static Bundle createArguments(long startPosition, long endPosition, Uri thumbnail) {
        Bundle arguments = new Bundle();
        arguments.putLong("PARAM_MOMENT_START_POSITION", startPosition);
        arguments.putLong("PARAM_MOMENT_END_POSITION", endPosition);
        arguments.putParcelable("PARAM_MOMENT_THUMBNAIL", thumbnail);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three values stay at their defaults: positions 0 and a null
        // thumbnail.
        if (getArguments() != null) {
            startPosition = getArguments().getLong("PARAM_MOMENT_START_POSITION");
            endPosition = getArguments().getLong("PARAM_MOMENT_END_POSITION");
            Object thumb = getArguments().getParcelable("PARAM_MOMENT_THUMBNAIL");
            thumbnail = thumb instanceof Uri ? (Uri) thumb : null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentRecordedPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks again on every resume so that returning to the screen restarts the preview at the
        // moment's start rather than where it was left.
        getPlaybackContext().seekTo(startPosition);
        if (!getPlaybackContext().isPlaying()) {
            getPlaybackContext().play();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the preview screen at most once until onStop clears the entry, so repeated starts
        // without a stop do not log twice.
        if (!AnalyticsLogger.isScreenLogged("Moment_preview")) {
            AnalyticsLogger.getScreenLogger().logMomentPreview(getPlaybackContext().channel.getValue().getName(), getPlaybackContext().channel.getValue().getChannelSeq(),
                    getPlaybackContext().video.getValue().getTitle(), getPlaybackContext().video.getValue().getVideoSeq());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsLogger.removeScreenLogs("Moment_preview"::equals);
        // Pauses only while a preview is active, so stopping after the preview was closed leaves
        // playback alone.
        if (getPlaybackContext().momentPreviewing.getValue()) {
            getPlaybackContext().pause();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getPlaybackContext().seekTo(startPosition);

        // loop the preview back to the start shortly before the moment ends
        disposeOnDestroy(getPlaybackContext().playbackPosition.subscribe(
                position -> {
                    // Once the preview is closed this flag is false, so normal playback past
                    // endPosition is no longer pulled back.
                    if (getPlaybackContext().momentPreviewing.getValue()) {
                        // Jumps back 600 ms before endPosition rather than at it. For example,
                        // with end 15000 any position at or above 14400 restarts from
                        // startPosition.
                        if (position.getPosition() >= endPosition - 600) {
                            getPlaybackContext().seekTo(startPosition);
                        }
                    }
                }, e -> MomentEvent.logError(TAG, e)));

        disposeOnDestroy(RxView.clicks(binding.uploadButton).subscribe(this::uploadMoment, e -> MomentEvent.logError(TAG, e)));
        disposeOnDestroy(RxView.clicks(binding.retryButton).subscribe(this::onPreviewFinished, e -> MomentEvent.logError(TAG, e)));
    }

    private void uploadMoment(Object object) {
        getPlaybackContext().pause();
        // Without an activity or arguments there is nothing to open the upload screen from, so
        // only the error toast is shown.
        if (this.getActivity() != null && this.getArguments() != null) {
            animateView(binding.loadingView, true);
            MomentUploadModel moment = new MomentUploadModel();
            try {
                moment.momentStartSec = startPosition;
                moment.momentEndSec = endPosition;
                moment.title = "/";
                // Throws if no thumbnail Uri was supplied; the catch below turns that into the
                // error toast and hides the progress view.
                moment.thumb = thumbnail.getPath();
                moment.videoOrientation = getPlaybackContext().isPortrait();
                moment.channelSeq = getPlaybackContext().video.getValue().getChannelSeq();
                moment.channelName = getPlaybackContext().video.getValue().getChannelName();
                moment.video = getPlaybackContext().video.getValue();
                // Finishes MomentActivity before opening the upload modal, so the upload screen
                // does not sit on top of it.
                ActivityManager.from(this.getActivity()).finish(MomentActivity.class);
                Screen.MomentUpload.openModalWithBundle(this.getActivity(), buildUploadArguments(moment));
                animateViewDuration(binding.loadingView, false, 300);
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.moment_play_toast_03, Toast.LENGTH_SHORT).show();
                animateViewDuration(binding.loadingView, false, 300);
                LogManager.error(TAG, "MomentPreviewOverlayFragmentError", e);
            }
        } else {
            Toast.makeText(V.getContext(), R.string.moment_play_toast_03, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts a Bitmap under the same thumbnail key; onCreate keeps only a Uri from that key, so
     * these arguments leave the thumbnail null.
     */
    public static Bundle createBitmapArguments(long startPosition, long endPosition, Bitmap thumbnail) {
        Bundle arguments = new Bundle();
        arguments.putLong("PARAM_MOMENT_START_POSITION", startPosition);
        arguments.putLong("PARAM_MOMENT_END_POSITION", endPosition);
        arguments.putParcelable("PARAM_MOMENT_THUMBNAIL", thumbnail);
        return arguments;
    }

    public static MomentPreviewOverlayFragment newInstance(Bundle arguments) {
        MomentPreviewOverlayFragment fragment = new MomentPreviewOverlayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private Bundle buildUploadArguments(MomentUploadModel moment) {
        Bundle arguments = new Bundle();
        arguments.putString("PARAM_MOMENT_MODE", MomentActivity.MomentMode.UPLOAD.name());
        // The upload screen receives the model as a JSON string together with the UPLOAD mode
        // name.
        arguments.putString("PARAM_MOMENT_UPLOAD", GsonUtil.toJson(moment));
        return arguments;
    }

    private void onPreviewFinished(Object object) {
        AnalyticsLogger.getEventLogger().logMomentPreviewClose(getPlaybackContext().video.getValue().getChannelName(),
                getPlaybackContext().video.getValue().getChannelSeq(),
                getPlaybackContext().video.getValue().getTitle(),
                getPlaybackContext().video.getValue().getVideoSeq(),
                (int) startPosition / 1000);
        // Clearing the flag first stops the looping subscriber, and onStop will no longer pause
        // playback.
        getPlaybackContext().momentPreviewing.setValue(false);
        getPlaybackContext().seekTo(startPosition);
        startPosition = 0;
        endPosition = 0;
    }
}
