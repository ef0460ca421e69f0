package tv.vlive.ui.presenter.uke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.naver.vapp.base.playback.nplayer.PostVideoPresenter;
import com.naver.vapp.base.playback.nplayer.VideoContract;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPostItemVideoBinding;

/**
 * Shows one post video with inline playback. The player's lifecycle follows the row's window
 * attach and detach.
 */
public class PostViewVideoPresenter extends UkePresenter<Video> {

    private int viewMode;

    public PostViewVideoPresenter(int viewMode) {
        this(UkeConditionFactory.ofType(Video.class), viewMode);
    }

    public PostViewVideoPresenter(UkeCondition condition, int viewMode) {
        super(condition);
        this.viewMode = viewMode;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        ViewPostItemVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_post_item_video, parent, false);
        return new PostViewHolder(binding, getEvent(), viewMode, context);
    }

    @Override
    public void bind(UkeHolder holder, Video item) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        viewHolder.binding.setVideo(item);
        // A new listener is created on each bind, so callbacks report the video currently bound.
        // The numbers sent with the events are PostViewFragment event codes.
        viewHolder.binding.setPlayerListener(new PlayerListener() {

            @Override
            public void onVideoSelected(Video video) {
                getEvent().emit(new PostViewFragment.UkeEvent(video, 23));
            }

            @Override
            public void onPaused() {
                viewHolder.videoPresenter.mute();
            }

            @Override
            public void onResumed() {
                viewHolder.videoPresenter.unmute();
            }

            // The event is sent before playback starts. It carries the bound item, not a callback
            // argument.
            @Override
            public void onPlayStarted() {
                getEvent().emit(new PostViewFragment.UkeEvent(item, 26));
                viewHolder.videoPresenter.startPlayback();
            }

            @Override
            public void onVideoChanged(Video video) {
                getEvent().emit(new PostViewFragment.UkeEvent(video, 22));
            }
        });
        viewHolder.binding.thumbnailView.setUrl(item.getUrl());
        viewHolder.videoPresenter.setVideo(toPostVideo(item));
    }

    @Override
    public void attach(UkeHolder holder) {
        super.attach(holder);
        if (holder instanceof PostViewHolder) {
            ((PostViewHolder)holder).onAttached();
        }
    }

    @Override
    public void detach(UkeHolder holder) {
        super.detach(holder);
        if (holder instanceof PostViewHolder) {
            ((PostViewHolder)holder).onDetached();
        }
    }

    @Override
    public void unbind(UkeHolder holder) {
        super.unbind(holder);
    }


    /**
     * The player plays the post model's Video; this copies the board entity's fields into one.
     */
    private static com.naver.vapp.model.vfan.post.Video toPostVideo(Video video) {
        Video.UploadInfo info = video.getUploadInfo();
        com.naver.vapp.model.vfan.post.UploadInfo uploadInfo = info == null ? null
                : new com.naver.vapp.model.vfan.post.UploadInfo(info.getUploadInfoVersion(), info.getVideoId(),
                        info.getImageUrl(), info.getWidth(), info.getHeight());
        return new com.naver.vapp.model.vfan.post.Video(video.getVideoId(), video.getUploadType(), video.getCreatedAt(),
                uploadInfo, video.getPath(), video.getEncodedPath(), true, false, video.getKey(), video.getSeekPos());
    }

    public interface PlayerListener {

        void onVideoSelected(Video video);

        void onPaused();

        void onResumed();

        void onPlayStarted();

        void onVideoChanged(Video video);

    }

    public static class PostViewHolder extends UkeHolder {

        private ViewPostItemVideoBinding binding;
        private VideoContract.View videoView;
        private VideoContract.Presenter videoPresenter;

        public PostViewHolder(ViewPostItemVideoBinding binding, UkeEvent event, int viewMode, Context context) {
            super(binding.getRoot(), event);

            this.binding = binding;
            // This view adapter translates the contract calls into the visibility of binding
            // views. Hidden views use INVISIBLE, so they keep their layout space.
            this.videoView = new VideoContract.View() {

                @Override
                public void setProgressVisible(boolean visible) {
                    binding.thumbnailView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }

                public void setThumbnailVisible(boolean visible) {
                    binding.thumbnailView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }

                // The mute icon is the sound-off state; the layout has no separate sound-on icon.
                @Override
                public void setSoundOffVisible(boolean visible) {
                    binding.muteIconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void setSoundOnVisible(boolean visible) {
                }

                // Back to the idle state: thumbnail and controls shown, mute icon hidden.
                @Override
                public void resetToStart() {
                    setSoundOffVisible(false);
                    setThumbnailVisible(true);
                    setControllerVisible(true);
                }

                @Override
                public void setBufferingVisible(boolean visible) {
                    binding.progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void setAspectRatio(int width, int height) {
                    binding.playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    // A height of 0 makes this float division give Infinity or NaN.
                    binding.playerLayout.setAspectRatio((float)width / height);
                    binding.thumbnailView.setVerticalRatio(height);
                    binding.thumbnailView.setHorizontalRatio(width);
                }

                @Override
                public void showErrorMessage(int messageRes) {
                    ToastHelper.show(messageRes, Toast.LENGTH_SHORT);
                }

                @Override
                public void setControllerVisible(boolean visible) {
                    binding.startButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }

                // PostVideoPresenter may register itself through this callback. The field is
                // assigned again after construction either way.
                @Override
                public void onViewUpdated(VideoContract.Presenter presenter) {
                    videoPresenter = presenter;
                }

                public void showLoading() {

                }

            };
            this.videoPresenter = new PostVideoPresenter(videoView, viewMode, context, binding.playerContainer);
        }

        /**
         * The state set here is shown while playing: progress and controls visible, thumbnail and
         * mute icon hidden.
         */
        private void resetViews() {
            videoView.setSoundOffVisible(false);
            binding.thumbnailView.setVisibility(View.INVISIBLE);
            videoView.setProgressVisible(true);
            videoView.setControllerVisible(true);
        }

        public void onAttached() {
            videoPresenter.onAttached();
            resetViews();
        }

        public void onDetached() {
            videoPresenter.release();
        }
    }


}
