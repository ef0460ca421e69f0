package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.vfan.post.Channel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.OriginPost;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProgressManager;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

/**
 * Data-binding implementation for the channel-home new-video item: copies post counts,
 * origin-channel name, play time, video model and progress listeners into the views, redrawing
 * only the groups whose dirty bits are set.
 */
public class ViewChannelhomeCelebNewVideoBindingImpl extends ViewChannelhomeCelebNewVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions take slots 11 to 15, after the bound views in
        // slots 0 to 10.
        sViewsWithIds.put(R.id.Sn, 11);
        sViewsWithIds.put(R.id.KU, 12);
        sViewsWithIds.put(R.id.Dv, 13);
        sViewsWithIds.put(R.id.M00, 14);
        sViewsWithIds.put(R.id.oy, 15);
    }

    @NonNull
    private final TextView channelNameView;
    @NonNull
    private final TextView hintView;

    // Dirty bits: 0x1 progress visibility, 0x2 progress manager, 0x4 video model, 0x8 post, 0x10 static values
    private long dirtyFlags = -1L;

    public ViewChannelhomeCelebNewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 16 view slots; the array is filled once and split between the superclass
        // fields and the two private text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewChannelhomeCelebNewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the ObservableBoolean from getProgressVisible is
        // observed, under local id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (View) bindings[11]
                , (TextView) bindings[3]
                , (BadgeView) bindings[13]
                , (ImageView) bindings[15]
                , (TableLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (RatioCardView) bindings[0]
                , (AutoPlayVideoView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (ImageView) bindings[14]
                , (WatchedProgressView) bindings[10]
        );
        // Clearing the tags the binder used to locate bound views leaves them free for other use
        // after mapping.
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.channelNameView = (TextView) bindings[7];
        this.channelNameView.setTag(null);
        this.hintView = (TextView) bindings[8];
        this.hintView.setTag(null);
        this.infoTable.setTag(null);
        this.countView.setTag(null);
        this.nicknameView.setTag(null);
        this.thumbnailCard.setTag(null);
        this.videoView.setTag(null);
        this.likeCountView.setTag(null);
        this.watchedProgressView.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the static hint text and placeholder are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static-values bit is set here; every bind block also tests 0x10, so all
            // views refresh on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids BR.progressManager, BR.videoModel and BR.post are the generated BR ids for progressManager, videoModel and post;
        // any other id returns false so the caller knows this layout lacks that variable.
        if (com.naver.vapp.BR.bindingId103 == variableId) {
            setProgressManager((ChannelHomeProgressManager) variable);
        } else if (com.naver.vapp.BR.bindingId134 == variableId) {
            setVideoModel((IVideoModel) variable);
        } else if (com.naver.vapp.BR.bindingId98 == variableId) {
            setPost((Post) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressManager(@Nullable ChannelHomeProgressManager ProgressManager) {
        this.mProgressManager = ProgressManager;
        synchronized (this) {
            // Dirty bits are changed under the binding's lock, because executeBindings reads and
            // clears them under the same lock, possibly from another thread.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.progressManager);
        super.requestRebind();
    }

    @Override
    public void setVideoModel(@Nullable IVideoModel VideoModel) {
        this.mVideoModel = VideoModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoModel);
        super.requestRebind();
    }

    @Override
    public void setPost(@Nullable Post Post) {
        this.mPost = Post;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.post);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the ObservableBoolean that progressManager.getProgressVisible
                // returned; other ids are ignored.
                return onChangeProgressManagerIsPlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressManagerIsPlaying(ObservableBoolean ProgressManagerIsPlaying, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which for an ObservableBoolean is its
        // value; only that marks progress visibility dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear, so changes arriving during this pass set fresh bits and
            // schedule another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ChannelHomeProgressManager progressManager = this.mProgressManager;
        ObservableBoolean progressManagerIsPlaying = null;
        boolean progressManagerIsPlayingGet = false;
        Consumer progressManagerOnPlayingListener = null;
        Consumer<Long> progressManagerOnProgressListener = null;
        final IVideoModel videoModel = this.mVideoModel;
        final Post post = this.mPost;

        long followerCount = 0;
        long videoSeq = 0;
        long likeCount = 0;
        long createdAt = 0;
        boolean videoModelIsLiveVideo = false;
        long messageCount = 0;
        long readCount = 0;
        String channelName = null;
        int originPostVisibility = 0;
        boolean videoModelIsEndedInverse = false;
        OriginPost postOriginPost = null;
        OfficialVideo postOfficialVideo = null;
        Channel postChannel = null;
        // 0x13 covers progress visibility, progress manager or static values; any of them needs
        // the visibility flag read again.
        if ((dirtyFlags & 0x13L) != 0) {


            if (progressManager != null) {
                progressManagerIsPlaying = progressManager.getPlaying();
            }
            // Runs even when the manager is null so the old observable is unregistered and a later
            // manager's flag is watched.
            updateRegistration(0, progressManagerIsPlaying);


            if (progressManagerIsPlaying != null) {
                progressManagerIsPlayingGet = progressManagerIsPlaying.get();
            }
            // Listeners depend only on the manager, so a pure visibility change (0x1) skips
            // reading them again.
            if ((dirtyFlags & 0x12L) != 0) {

                if (progressManager != null) {
                    // read progressManager.onProgressListener
                    progressManagerOnProgressListener = progressManager.getProgressConsumer();
                    // read progressManager.onPlayingListener
                    progressManagerOnPlayingListener = progressManager.getPlayingConsumer();
                }
            }

        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (videoModel != null) {
                // read videoModel.videoSeq
                videoSeq = videoModel.getVideoSeq();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if (post != null) {
                // read post.totalCommentCount
                messageCount = post.getTotalCommentCount();
                // read post.originPost
                postOriginPost = post.getOriginPost();
                // read post.officialVideo
                postOfficialVideo = post.getOfficialVideo();
                // read post.createdAt
                createdAt = post.getCreatedAt();
            }


            // read post.originPost.channel
            if (postOriginPost != null) {
                postChannel = postOriginPost.getChannel();
            }
            // Bits 0x20 and 0x40 mark which branch of the origin-post null check was taken;
            // nothing else in this pass reads them.
            if((dirtyFlags & 0x18L) != 0) {
                if(postOriginPost != null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Without an official video every count stays 0 and the live flag stays false, so the
            // play-time view is shown.
            if (postOfficialVideo != null) {
                // read post.officialVideo.playCount
                likeCount = postOfficialVideo.getPlayCount();
                // read post.officialVideo.playTime
                readCount = postOfficialVideo.getPlayTime();
                // read post.officialVideo.live
                videoModelIsLiveVideo = postOfficialVideo.isLive();
                // read post.officialVideo.likeCount
                followerCount = postOfficialVideo.getLikeCount();
            }


            // read post.originPost.channel.channelName
            if (postChannel != null) {
                channelName = postChannel.getChannelName();
            }

            // read !post.officialVideo.live
            videoModelIsEndedInverse = !videoModelIsLiveVideo;

            // read post.originPost != null ? View.VISIBLE : View.GONE
            originPostVisibility = ((postOriginPost != null) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            Converter.bindShortenNumberLong(this.titleView, messageCount);
            Converter.bindShortenNumberLong(this.dateView, followerCount);
            TextViewBindingAdapter.setText(this.channelNameView, channelName);
            Converter.bindShortenNumberLong(this.nicknameView, likeCount);
            Converter.bindTextPostTime(this.likeCountView, createdAt);
            Converter.bindPlayTime(this.countView, readCount);
            this.infoTable.setVisibility(originPostVisibility);
            BindingAdapters.setVisible(this.countView, videoModelIsEndedInverse);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The format string gets an empty argument, so the hint shows only its fixed wording.
            TextViewBindingAdapter.setText(this.hintView, this.hintView.getResources().getString(R.string.channelhome_new_video_format, ""));
            // The 7.0f and 30.0f are passed unchanged to the placeholder adapter together with the
            // drawable.
            AutoPlayVideoView.setPlaceholderDrawable(this.videoView, AppCompatResources.getDrawable(this.videoView.getContext(), R.drawable.video_thumbnail_placeholder), 7.0f, 30.0f);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Null listeners are passed as-is when the manager is null, replacing any listeners
            // set earlier.
            this.videoView.setOnPlayingListener(progressManagerOnPlayingListener);
            this.watchedProgressView.setOnProgressListener(progressManagerOnProgressListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The video is set again whenever the model changes, and so is the watched-progress
            // sequence, keeping both views on the same video.
            AutoPlayVideoView.setVideo(this.videoView, videoModel, "large", null);
            this.watchedProgressView.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Progress is shown only while the observed flag is true; a null manager or flag hides
            // it.
            BindingAdapters.setVisible(this.watchedProgressView, progressManagerIsPlayingGet);
        }
    }
}
