package com.peldatia.vfan.customview.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peldatia.vfan.util.Logger;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.photoviewer.VideoPlayerController;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;
import com.naver.media.nplayer.NPlayerView;

/**
 * Player view with a thumbnail overlay, a surface for playback and a control bar; user actions are
 * forwarded to the controller only once one has been set.
 */
public class VideoPlayerView extends RelativeLayout
{
	private static final Logger LOG = Logger.getLogger("VideoPlayerView");

	private AspectRatioFrameLayout playerLayout;
	private UrlImageView thumbnailView;
	private NPlayerView surfaceView;
	private View controlLayout;
	private SeekBar seekBar;
	private ImageView playStatusView;
	private TextView playTimeView;
	private TextView totalTimeView;
	private ImageView qualityView;
	private VideoPlayerController controller;
	private long duration;

	public VideoPlayerView(Context context)
	{
		this(context, null);
	}

	public VideoPlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		// defStyleAttr is not passed on, so every constructor ends in the two-argument one and
		// init runs exactly once.
		this(context, attrs);
	}

	private void init(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.vfan_view_video_player, this);
		playerLayout = (AspectRatioFrameLayout) findViewById(R.id.player_layout);
		thumbnailView = (UrlImageView) playerLayout.findViewById(R.id.thumbnail_image_view);
		// The play icon sits on the thumbnail, so tapping the thumbnail is what starts playback.
		thumbnailView.addOverlay(Gravity.CENTER, R.drawable.vfan_btn_play);
		thumbnailView.setOverlayVisible(R.drawable.vfan_btn_play, true);
		thumbnailView.setThumbnailType(ThumbnailType.PHOTO_LARGE);
		thumbnailView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (controller != null) {
					controller.startPlayback(true);
				}
			}
		});
		surfaceView = (NPlayerView) findViewById(R.id.v_surface_view);

		controlLayout = findViewById(R.id.control_layout);
		seekBar = (SeekBar) controlLayout.findViewById(R.id.seekbar);

		seekBar.setPadding(0, 0, 0, 0);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Only user drags seek; progress set from setCurrentPlayTime also fires this
				// callback and would otherwise loop back into a seek.
				if (fromUser && controller != null) {
					LOG.debug("controller.seek");
					controller.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}
		});

		playStatusView = (ImageView) controlLayout.findViewById(R.id.play_status_image_view);
		playStatusView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The selected state is flipped before it is read, so selected means the user just
				// asked to play.
				v.setSelected(!v.isSelected());
				if (controller != null) {
					if (v.isSelected()) {
						controller.play();
					} else {
						controller.pause();
					}
				}
			}
		});
		playTimeView = (TextView) controlLayout.findViewById(R.id.play_time_text_view);
		totalTimeView = (TextView) controlLayout.findViewById(R.id.total_time_text_view);
		qualityView = (ImageView) controlLayout.findViewById(R.id.quality_image_view);
		qualityView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Selected maps to quality 1 and unselected to 0, matching setQuality below.
				v.setSelected(!v.isSelected());
				if (controller != null) {
					if (v.isSelected()) {
						controller.setQuality(1);
					} else {
						controller.setQuality(0);
					}
				}

			}
		});
	}

	public void setController(VideoPlayerController controller)
	{
		this.controller = controller;
	}

	public NPlayerView getSurfaceView()
	{
		return surfaceView;
	}

	public void setPreviewImage(FeedPreview item)
	{
		if (item != null) {
			if (item.getWidth() > 0 && item.getHeight() > 0) {
				// The ratio is only set for positive sizes, which avoids dividing by zero;
				// otherwise the layout keeps its previous ratio.
				playerLayout.setAspectRatio((float) item.getWidth() / item.getHeight());
			}
			thumbnailView.setUrl(item.getUrl());
		}
	}

	public void showSurface(boolean show)
	{
		// The flag is inverted: true shows the thumbnail and hides the surface, and false shows
		// the surface.
		if (show) {
			surfaceView.setVisibility(GONE);
			thumbnailView.setVisibility(VISIBLE);
		} else {
			surfaceView.setVisibility(VISIBLE);
			thumbnailView.setVisibility(GONE);
		}
	}

	public void updatePlayButton(boolean show)
	{
		thumbnailView.setOverlayVisible(R.drawable.vfan_btn_play, show);
		thumbnailView.invalidate();
	}

	public boolean isSurfaceVisible()
	{
		// Derived from the thumbnail rather than the surface, so it agrees with showSurface's
		// inverted flag.
		return thumbnailView.getVisibility() != VISIBLE;
	}

	public void setPlaying(boolean playing)
	{
		playStatusView.setSelected(playing);
	}

	public void setQuality(int quality)
	{
		qualityView.setSelected(quality == 1);
	}

	public void setControlsVisible(boolean visible)
	{
		controlLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setDuration(int duration)
	{
		LOG.debug("setDuration (%s)", duration);
		// Zero or negative durations are ignored and leave the previous max; while duration stays
		// 0, progress updates below are dropped.
		if (duration > 0) {
			this.duration = duration;
			seekBar.setMax(duration);
			totalTimeView.setText(TimeUtils.formatTime((long) duration));
		}
	}

	public void setDownloadProgress(int progress)
	{
		LOG.debug("setDownloadProgress (%s)", progress);
		if (duration > 0) {
			// Progress is in the same units as the max set from duration.
			seekBar.setSecondaryProgress(progress);
		}
	}

	public void setCurrentPlayTime(int currentTime)
	{
		LOG.debug("setCurrentPlayTime (%s)", currentTime);
		if (duration > 0) {
			seekBar.setProgress(currentTime);
			playTimeView.setText(TimeUtils.formatTime((long) currentTime));
		}
	}

	public void reset()
	{
		playStatusView.setSelected(false);
		playTimeView.setText(TimeUtils.formatTime(0L));
		seekBar.setProgress(0);
		setControlsVisible(false);
		// With showSurface's inverted flag, true brings back the thumbnail and hides the surface.
		showSurface(true);
		updatePlayButton(true);
	}
}
