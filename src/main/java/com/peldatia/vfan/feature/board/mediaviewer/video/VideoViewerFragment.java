package com.peldatia.vfan.feature.board.mediaviewer.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.mediaviewer.MediaViewerBaseFragment;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.peldatia.vfan.util.CurrentDevice;
import com.peldatia.vfan.util.Logger;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VListDialog;
import com.naver.vapp.utils.TimeUtils;

import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.ui.presenter.EmptySpacePresenter;

public class VideoViewerFragment extends MediaViewerBaseFragment implements VideoViewerContract.View {
    private static final Logger logger3 = Logger.getLogger(VideoViewerFragment.class.getSimpleName());

    private UrlImageView thumbnailView;
    private View controlLayout;
    private View resolutionLayout;
    private SeekBar seekBar;
    private ImageView playStatusView;
    private ProgressBar progressBar;
    private PlaybackView playbackView;
    private VideoViewerContract.Presenter presenter;
    private TextView playTimeView;
    private TextView totalTimeView;
    private TextView resolutionView;
    private AspectRatioFrameLayout aspectRatioLayout;
    private VListDialog resolutionDialog;
    private long duration;
    private int channelSeq;
    private boolean autoPlay;

    public static MediaViewerBaseFragment newInstance(Bundle args) {
        VideoViewerFragment fragment = new VideoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One row in the resolution dialog; selected is observable so the bound row updates when the
     * choice changes.
     */
    public static final class VideoTrackInfo {
        private final VideoResolution resolution;
        public final ObservableBoolean selected;

        public VideoTrackInfo(VideoResolution resolution, boolean selected) {
            this.resolution = resolution;
            this.selected = new ObservableBoolean(selected);
        }

        public boolean isFullHd() {
            // Full HD is judged only by "1080" appearing in the resolution name.
            return resolution.getName().contains("1080");
        }

        public String getLabel() {
            return resolution.getName().toUpperCase();
        }
    }

    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        aspectRatioLayout = (AspectRatioFrameLayout) view.findViewById(R.id.player_layout);

        thumbnailView = (UrlImageView)view.findViewById(R.id.thumbnail_image_view);
        thumbnailView.addOverlay(Gravity.CENTER, R.drawable.play_btn_g);
        thumbnailView.setOverlayVisible(R.drawable.play_btn_g, false);
        thumbnailView.setThumbnailType(ThumbnailType.PHOTO_LARGE);
        thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.play();
            }
        });

        playbackView = (PlaybackView)view.findViewById(R.id.playback_view);

        controlLayout = view.findViewById(R.id.control_layout);
        resolutionLayout = view.findViewById(R.id.resolution_layout);

        seekBar = (SeekBar) controlLayout.findViewById(R.id.seekbar);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    logger3.debug("controller.seek");
                    presenter.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        playStatusView = (ImageView) controlLayout.findViewById(R.id.play_status_image_view);
        playStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    presenter.play();
                } else {
                    presenter.pause();
                }
            }
        });

        playTimeView = (TextView) controlLayout.findViewById(R.id.play_time_text_view);
        totalTimeView = (TextView) controlLayout.findViewById(R.id.total_time_text_view);

        if (CurrentDevice.isKitKatOrLater()) {
            applyStatusBarPadding(view);
        }

        initResolutionView(view);

        bindVideo(getVideo());
    }

    private void initResolutionView(View view) {
        resolutionView = view.findViewById(R.id.resolution_tv);
        resolutionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showResolutionDialog();
            }
        });
    }

    private void applySelectedResolution() {
        PresenterAdapter adapter = resolutionDialog.getAdapter();
        if (adapter == null || presenter == null) {
            return;
        }
        // The last adapter item is the trailing EmptySpace, so the loop stops one short to avoid
        // casting it.
        for (int i = 0, size = adapter.getItemCount() - 1; i < size; i++) {
            VideoTrackInfo info = (VideoTrackInfo)adapter.getObject(i);
            if (info.selected.get()) {
                presenter.changeResolution(info.resolution);
            }
        }
    }

    private void showResolutionDialog() {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(VideoTrackInfo.class, R.layout.vfan_view_video_resolution, this));
        adapter.addPresenter(new EmptySpacePresenter());
        VideoResolution selectedResolution = presenter.getCurrentResolution();
        for (VideoResolution track : presenter.getResolutions()) {
            // Identity comparison: the current resolution must be the same instance the presenter
            // lists.
            adapter.addObject(new VideoTrackInfo(track, selectedResolution == track));
        }
        adapter.addObject(new EmptySpace(24.0F));
        resolutionDialog = new VListDialog.Builder(getActivity(), adapter)
            .setTitleRes(R.string.resolution)
            .setPositiveButton(R.string.ok, (dialog, which) -> {
                applySelectedResolution();
                dialog.dismiss();
            })
            .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
            .setDimAmount(0.0F)
            .setGravity(DimensionUtils.dpToPx(getContext(), 24 + ((adapter.getItemCount() - 1) * 48)))
            .setDismissListener((DialogInterface.OnDismissListener) (dialog) -> {
                // Cleared so onConfigurationChanged and later calls see no dialog.
                resolutionDialog = null;
            })
            .showDialog();
    }

    /**
     * Called from the row layout through the binding presenter; makes the tapped row the only
     * selected one.
     */
    public void onTrackSelected(VideoTrackInfo track) {
        logger3.debug("onVideoTrackSelected: " + track);
        // Assumes the dialog is open; resolutionDialog is null after dismissal.
        PresenterAdapter adapter = resolutionDialog.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0, size = adapter.getItemCount() - 1; i < size; i++) {
            VideoTrackInfo info = (VideoTrackInfo)adapter.getObject(i);
            info.selected.set(info == track);
        }
    }

    public Intent createResultIntent() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("video_seek_pos", getVideo().getSeekPos());
        resultIntent.putExtra("video_id", getVideo().getVideoId());
        return resultIntent;
    }

    @Override
    public void setPlaying(boolean playing) {
        playStatusView.setSelected(playing);
    }

    @Override
    public void setBuffering(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (progressBar.getVisibility() != visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    protected void onControlsVisibilityChanged(boolean visible) {
        super.onControlsVisibilityChanged(visible);
        // Controls stay hidden while the thumbnail covers the player, even when the tap asks to
        // show them.
        setProgressVisible(isThumbnailHidden() && visible);
    }

    @Override
    public void release() {
        presenter.release();
    }

    @Override
    public void stop() {
        presenter.pause();
        showPlayerMessage();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The dialog height is sized for the old layout, so it is closed instead of surviving the
        // rotation.
        if (resolutionDialog != null && resolutionDialog.isShowing()) {
            resolutionDialog.cancel();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            channelSeq = args.getInt("channel_seq", -1);
            autoPlay = args.getBoolean("autoplay", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vfan_view_video_viewer, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page releases the player; play() on resume must rebuild it in the presenter.
        presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setPresenter(new VideoViewerPresenter(getVideo(), this, channelSeq, playbackView, getActivity(), autoPlay));
        // Auto-play applies only to the first view creation, not to views recreated later.
        autoPlay = false;
    }

    private void applyStatusBarPadding(View view) {
        ViewGroup resolutionLayout = (ViewGroup) view.findViewById(R.id.resolution_layout);
        resolutionLayout.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform status bar height by resource name; 0 when the platform lacks it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void setProgressVisible(boolean show) {
        controlLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        resolutionLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setDuration(long duration) {
        logger3.debug("setDuration (%s)", duration);
        // Non-positive durations are ignored, and the seek and buffer updates below stay inert
        // until a valid one arrives.
        if (duration <= 0) {
            return;
        }
        this.duration = duration;
        // Seek bar units are the same as duration, so positions are set in that unit; the cast
        // truncates above Integer.MAX_VALUE.
        seekBar.setMax((int) duration);
        totalTimeView.setText(TimeUtils.formatTime(duration));
    }

    @Override
    public void setBufferedPosition(int percent) {
        if (duration <= 0) {
            return;
        }
        // The secondary progress is set to a percentage while the bar's max is the duration, so it
        // is not scaled.
        seekBar.setSecondaryProgress(percent);
    }

    public Video getVideo() {
        // The fragment is only used with previews that are Video instances; other types fail this
        // cast.
        return (Video) feedPreview;
    }

    @Override
    public void setCurrentPosition(long position) {
        if (duration <= 0) {
            return;
        }
        seekBar.setProgress((int) position);
        playTimeView.setText(TimeUtils.formatTime(position));
    }

    @Override
    public void showPlayerMessage() {
        playStatusView.setSelected(false);
        // Rewinds the displayed position to the video's stored seek point rather than zero.
        setCurrentPosition((int) getVideo().getSeekPos());
        setBuffering(false);
        setProgressVisible(false);
        setPosterVisible(true);
        setPlayButtonVisible(true);
    }

    @Override
    public void play() {
        presenter.start();
    }

    public boolean isThumbnailHidden() {
        return thumbnailView.getVisibility() != View.VISIBLE;
    }

    @Override
    public void setPlayButtonVisible(boolean enabled) {
        thumbnailView.setOverlayVisible(R.drawable.play_btn_g, enabled);
        thumbnailView.invalidate();
    }

    @Override
    public void setPosterVisible(boolean visible) {
        if (visible) {
            thumbnailView.setVisibility(View.VISIBLE);
        } else {
            thumbnailView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPresenter(VideoViewerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void bindVideo(Video video) {
        if (null == video) {
            return;
        }

        if (video.getWidth() > 0 && video.getHeight() > 0) {
            // Skipped when either side is unknown, avoiding a zero or infinite ratio.
            aspectRatioLayout.setAspectRatio((float) video.getWidth() / video.getHeight());
        }
        thumbnailView.setUrl(video.getUrl());
    }

    @Override
    public void showResolution(VideoResolution resolution) {
        if (resolutionView.getVisibility() != View.VISIBLE) {
            resolutionView.setVisibility(View.VISIBLE);
        }
        resolutionView.setText(resolution.getName().toUpperCase());
    }

    @Override
    public void setSeekPosition(int msgId) {
        ToastHelper.show(msgId, Toast.LENGTH_SHORT);
    }
}
