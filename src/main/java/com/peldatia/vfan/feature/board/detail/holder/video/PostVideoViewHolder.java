package com.peldatia.vfan.feature.board.detail.holder.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.detail.holder.PostViewHolder;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.peldatia.vfan.util.Logger;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;

import com.naver.vapp.base.playback.nplayer.PostVideoPresenter;
import com.naver.vapp.base.playback.nplayer.VideoContract;
import com.naver.vapp.base.playback.widget.PlaybackView;

/**
 * Holder for an inline video in a post; playback state is owned by the presenter, and the holder
 * only exposes view toggles.
 */
public class PostVideoViewHolder extends PostViewHolder<Video> implements VideoContract.View {
    private static final Logger LOG = Logger.getLogger(PostVideoViewHolder.class.getSimpleName());
    private AspectRatioFrameLayout playerLayout;
    private UrlImageView thumbnailImageView;
    private ImageView playButton;
    private ImageView soundOnButton;
    private ImageView soundOffButton;
    private ProgressBar progressBar;
    private VideoContract.Presenter presenter;
    private PlaybackView playbackView;

    public PostVideoViewHolder(View itemView, int viewType, Context context) {
        super(itemView);
        bindViews(itemView);
        // Views must be bound before the presenter is built, because it receives playbackView.
        setPresenter(new PostVideoPresenter(this, viewType, context, playbackView));
    }

    private void bindPlaybackView(View view) {
        playbackView = (PlaybackView) view.findViewById(R.id.playback_view);
        playbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThumbnailClicked(true);
            }
        });
    }

    private void bindSoundButtons(View itemView) {
        soundOffButton = (ImageView) itemView.findViewById(R.id.sound_off_button);
        soundOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.unmute();
            }
        });

        soundOnButton = (ImageView) itemView.findViewById(R.id.sound_on_button);
        soundOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.mute();
            }
        });
    }

    private void bindThumbnail(View view) {
        thumbnailImageView = (UrlImageView) view.findViewById(R.id.thumbnail_image_view);
        thumbnailImageView.setThumbnailType(ThumbnailType.PHOTO_MEDIUM);
        thumbnailImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThumbnailClicked(false);
            }
        });
    }

    private void bindViews(View view) {
        playerLayout = (AspectRatioFrameLayout) view.findViewById(R.id.player_layout);
        // The progress bar id comes from a library R class, so the layout must define that id.
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        bindThumbnail(view);
        bindPlayButton(view);
        bindPlaybackView(view);
        bindSoundButtons(view);
    }

    public void resetControls() {
        setSoundOffButtonVisible(false);
        setSoundOnButtonVisible(false);
        setThumbnailVisible(true);
        setPlayButtonVisible(true);
    }

    @Override
    public void setAspectRatio(int width, int height) {
        // The params passed are RelativeLayout ones, so the player layout's parent must be a
        // RelativeLayout.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        playerLayout.setLayoutParams(params);
        // Integer division is avoided by the cast; for example 1280x720 gives 1.78. A height of 0
        // gives Infinity.
        playerLayout.setAspectRatio((float) width / height);
        thumbnailImageView.setVerticalRatio(height);
        thumbnailImageView.setHorizontalRatio(width);
    }

    private void bindPlayButton(View itemView) {
        playButton = (ImageView) itemView.findViewById(R.id.play_button);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.startPlayback();
            }
        });
    }

    public void setThumbnailVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the layout space, so toggling controls does not shift
        // the player; the same applies to the setters below.
        thumbnailImageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        presenter.onAttached();
        // The presenter is detached first, then the controls go back to the idle state: thumbnail
        // and play shown, sound buttons hidden.
        resetControls();
    }

    @Override
    public void bind(Video o) {
        super.bind(o);
        presenter.setVideo(toPostVideo(o));
        thumbnailImageView.setUrl(o.getUrl());
    }

    public void setSoundOnButtonVisible(boolean visible) {
        soundOnButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    // 태그로 재생 화면에서의 클릭인지 전달
    void onThumbnailClicked(boolean isFromPlaybackView) {
        thumbnailImageView.setTag(isFromPlaybackView);
        // handler is not null-checked here, unlike the other click paths.
        handler.onItemChildClick(getAdapterPosition(), thumbnailImageView);
    }

    public void setSoundOffButtonVisible(boolean visible) {
        soundOffButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        presenter.release();
    }

    public void showToast(int resId) {
        ToastHelper.show(resId, Toast.LENGTH_SHORT);
    }

    public void setPresenter(VideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void performItemClick() {
        handler.onItemClick(getAdapterPosition());
    }

    @Override
    public void onViewUpdated(VideoContract.Presenter model) {
        setPresenter(model);
    }

    @Override
    public void setControllerVisible(boolean visible) {
        setPlayButtonVisible(visible);
    }

    @Override
    public void showErrorMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void setSoundOnVisible(boolean visible) {
        setSoundOnButtonVisible(visible);
    }

    @Override
    public void resetToStart() {
        resetControls();
    }

    @Override
    public void setSoundOffVisible(boolean visible) {
        setSoundOffButtonVisible(visible);
    }

    @Override
    public void setBufferingVisible(boolean visible) {
        setProgressVisible(visible);
    }

    /**
     * The presenter plays the post model's Video; this copies the board entity's fields into one.
     */
    private static com.naver.vapp.model.vfan.post.Video toPostVideo(Video video) {
        Video.UploadInfo info = video.getUploadInfo();
        com.naver.vapp.model.vfan.post.UploadInfo uploadInfo = info == null ? null
                : new com.naver.vapp.model.vfan.post.UploadInfo(info.getUploadInfoVersion(), info.getVideoId(),
                        info.getImageUrl(), info.getWidth(), info.getHeight());
        return new com.naver.vapp.model.vfan.post.Video(video.getVideoId(), video.getUploadType(), video.getCreatedAt(),
                uploadInfo, video.getPath(), video.getEncodedPath(), true, false, video.getKey(), video.getSeekPos());
    }
}
