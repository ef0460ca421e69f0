package com.naver.vapp.ui.playback.component;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.tracking.GaTracker;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.databinding.FragmentMomentRecordedPreviewBinding;
import com.naver.vapp.model.MomentUploadModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.moment.MomentEvent;
import com.naver.vapp.ui.moment.MomentFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Shows a recorded moment, looping it between its start and end positions until the user uploads
 * it or chooses retry.
 */
@AndroidEntryPoint
public class MomentPreviewOverlayFragment extends Hilt_MomentPreviewOverlayFragment {

    private static final String TAG = "MomentPreviewOverlayFragment";

    private FragmentMomentRecordedPreviewBinding binding;

    /**
     * Argument keys shared by the createArguments* builders and onCreate. Both sides must use the
     * same keys.
     */
    private static final String MOMENT_START_POSITION = "PARAM_MOMENT_START_POSITION";
    private static final String MOMENT_END_POSITION = "PARAM_MOMENT_END_POSITION";
    private static final String MOMENT_THUMBNAIL = "PARAM_MOMENT_THUMBNAIL";

    /**
     * If the fragment has no arguments, these stay at their defaults: start and end are 0 and the
     * thumbnail is null.
     */
    private long momentStartMs = 0;
    private long momentEndMs = 0;
    private Uri thumbnailUri = null;

    @Inject
    public Navigator navigator;


    public MomentPreviewOverlayFragment() {
        super(R.layout.fragment_moment_recorded_preview);
    }

    /**
     * Builds arguments that open the moment screen in upload mode, with the upload model
     * serialized to JSON under its own key.
     */
    private Bundle createUploadArguments(final MomentUploadModel uploadModel) {
        final Bundle arguments = new Bundle();

        arguments.putString("PARAM_MOMENT_MODE", MomentFragment.MomentMode.UPLOAD.name());
        arguments.putString("PARAM_MOMENT_UPLOAD", MoshiUtil.toJson(uploadModel));


        return arguments;
    }

    public static MomentPreviewOverlayFragment newInstance(final Bundle arguments) {
        final MomentPreviewOverlayFragment fragment = new MomentPreviewOverlayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the Bitmap under the thumbnail key; onCreate keeps only a Uri from that key, so the
     * thumbnail stays null.
     */
    public static Bundle createArgumentsWithBitmap(final long startPosition, final long endPosition, final Bitmap bitmap) {
        final Bundle arguments = new Bundle();
        arguments.putLong(MOMENT_START_POSITION, startPosition);
        arguments.putLong(MOMENT_END_POSITION, endPosition);
        arguments.putParcelable(MOMENT_THUMBNAIL, bitmap);
        return arguments;
    }

    public static Bundle createArgumentsWithUri(final long startPosition, final long endPosition, final Uri thumbnailUri) {
        final Bundle arguments = new Bundle();
        arguments.putLong(MOMENT_START_POSITION, startPosition);
        arguments.putLong(MOMENT_END_POSITION, endPosition);
        arguments.putParcelable(MOMENT_THUMBNAIL, thumbnailUri);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults, so the preview seeks to 0.
        if (getArguments() != null) {
            momentStartMs = getArguments().getLong(MOMENT_START_POSITION);
            momentEndMs = getArguments().getLong(MOMENT_END_POSITION);
            final Parcelable thumbnail = getArguments().getParcelable(MOMENT_THUMBNAIL);
            thumbnailUri = thumbnail instanceof Uri ? (Uri) thumbnail : null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-seeks on every resume, so returning to the screen always restarts the preview at the
        // moment's start.
        getPlaybackContext().seekTo(momentStartMs);
        // play() is called only when playback is not already running.
        if (!getPlaybackContext().isPlaying()) {
            getPlaybackContext().play();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sends the preview screen event only if it is not already the current screen, so repeated
        // starts do not log it twice.
        if (!GaTracker.isCurrentScreen("Moment_preview")) {
            GaTracker.getScreen().showMomentPreview(getPlaybackContext().channel.getValue().getName(), getPlaybackContext().channel.getValue().getChannelSeq(), getPlaybackContext().video.getValue().getTitle(), getPlaybackContext().video.getValue().getVideoSeq());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the screen only while "Moment_preview" is still the current one.
        GaTracker.sendCurrentScreenIf("Moment_preview"::equals);

        // Pauses only while still in preview mode. After retry clears the flag, playback is left
        // running.
        if (getPlaybackContext().momentPreviewing.getValue()) {
            getPlaybackContext().pause();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = (FragmentMomentRecordedPreviewBinding) getBinding();

        // Positions playback at the moment's start as soon as the view exists, before the position
        // stream starts driving the loop.
        getPlaybackContext().seekTo(momentStartMs);

        // All three subscriptions are disposed on destroy. Their errors are logged rather than
        // rethrown, so a failure does not end the app.
        disposeOnDestroy(getPlaybackContext().playbackPosition
                .subscribe(this::onPlaybackPositionChanged, error -> MomentEvent.logError(TAG, error))
        );

        disposeOnDestroy(RxView.clicks(binding.goUpload)
                .subscribe(this::onUploadClick, error -> MomentEvent.logError(TAG, error))
        );

        disposeOnDestroy(RxView.clicks(binding.retry)
                .subscribe(this::onCancelClick, error -> MomentEvent.logError(TAG, error))
        );
    }

    /**
     * Pauses first so the preview stops looping while the upload screen is being opened.
     */
    private void onUploadClick(Object o) {
        getPlaybackContext().pause();
        // Needs both an attached activity and arguments. Otherwise only a failure toast is shown.
        if (getActivity() != null && getArguments() != null) {
            fadeView(binding.loadingView, true);
            MomentUploadModel uploadModel = new MomentUploadModel();
            // Any exception while building or serializing the model is caught here: it hides the
            // loading view, shows a toast and logs the error.
            try {
                uploadModel.momentStartSec = momentStartMs;
                uploadModel.momentEndSec = momentEndMs;
                uploadModel.title = "/";
                uploadModel.thumb = thumbnailUri.getPath();
                uploadModel.videoOrientation = getPlaybackContext().isPortraitVideo();
                uploadModel.channelSeq = getPlaybackContext().video.getValue().getChannelSeq();
                uploadModel.channelName = getPlaybackContext().video.getValue().getChannelName();
                uploadModel.videoSeq = getPlaybackContext().video.getValue().getVideoSeq();
                uploadModel.videoTitle = getPlaybackContext().video.getValue().getTitle();
                animateView(binding.loadingView, false, 300);

                String save = GsonUtil.toJson(uploadModel);
                // Navigation happens only if serialization produced a string.
                if (save != null) {
                    navigator.openMomentUpload(save);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.moment_upload_failed, Toast.LENGTH_SHORT).show();
                animateView(binding.loadingView, false, 300);

                LogManager.e(TAG, "MomentPreviewOverlayFragmentError", e);
            }
        } else {
            Toast.makeText(V.getContext(), R.string.moment_upload_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry leaves preview mode and seeks back to the start, then zeroes the range so that later
     * looping checks use 0.
     */
    private void onCancelClick(Object o) {
        GaTracker.getEvent().momentNewClickReset(getPlaybackContext().video.getValue().getChannelName(), getPlaybackContext().video.getValue().getChannelSeq(), getPlaybackContext().video.getValue().getTitle(), getPlaybackContext().video.getValue().getVideoSeq(), (int) momentStartMs / 1000);
        getPlaybackContext().momentPreviewing.setValue(false);
        getPlaybackContext().seekTo(momentStartMs);
        momentStartMs = 0;
        momentEndMs = 0;
    }

    // Loops the preview back to its start once playback nears the moment's end
    private void onPlaybackPositionChanged(PlaybackContext.PlaybackPosition position) throws Exception {
        // Looping happens only while preview mode is on. Once retry clears the flag, positions
        // pass through without seeking.
        if (getPlaybackContext().momentPreviewing.getValue()) {
            // Seeks back to the start 600 ms before the end, not at it, so the loop restarts ahead
            // of the end. With an end of 10000 ms, the seek fires once the position reaches 9400
            // ms.
            if (position.getPosition() >= momentEndMs - 600) {
                getPlaybackContext().seekTo(momentStartMs);
            }
        }
    }


}
