package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.profile.Member;
import com.naver.vapp.model.vfan.post.Channel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.OriginPost;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProgressManager;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

/**
 * Binds a post, its video model and a progress manager into the membership-only video card. Dirty
 * bits: 1 progress-visible field, 2 included profile binding, 4 progress manager, 8 video model,
 * 16 post, 32 full invalidation. Every mask read in executeBindings contains 32.
 */
public class ViewChannelhomeMembershiponlyVideoBindingImpl extends ViewChannelhomeMembershiponlyVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final ConstraintLayout contentLayout;

    @NonNull
    private final ImageView thumbnailImage;

    @NonNull
    private final TextView channelNameText;

    @NonNull
    private final TextView labelText;
    private long dirtyFlags;

    static {
        // Twenty views in total. The view at index 1 hosts include_profile_with_board, which is
        // bound as index 11.
        IncludedLayouts includedLayouts = new IncludedLayouts(20);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_profile_with_board"}, new int[]{11}, new int[]{R.layout.include_profile_with_board});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The views at indices 12 to 19 are located by resource id instead of by binding tag.
        sparseIntArray.put(R.id.ro, 12);
        sparseIntArray.put(R.id.qo, 13);
        sparseIntArray.put(R.id.oy, 14);
        sparseIntArray.put(R.id.p6, 15);
        sparseIntArray.put(R.id.KU, 16);
        sparseIntArray.put(R.id.IE, 17);
        sparseIntArray.put(R.id.M00, 18);
        sparseIntArray.put(R.id.Dv, 19);
    }

    public ViewChannelhomeMembershiponlyVideoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 0 is the manager's progress-visible field. Only property id 0, the whole value, marks
     * it dirty; other ids are ignored.
     */
    private boolean onChangeProgressVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 reports changes of the included profile binding.
     */
    private boolean onChangeProfileLayout(IncludeProfileWithBoardBinding includeProfileWithBoardBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Each setter stores its value, sets its own dirty bit and schedules a rebind. Views change
     * only in executeBindings.
     */
    @Override // com.naver.vapp.databinding.ViewChannelhomeMembershiponlyVideoBinding
    public void setPost(@Nullable Post post) {
        this.mPost = post;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(com.naver.vapp.BR.post);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ViewChannelhomeMembershiponlyVideoBinding
    public void setProgressManager(@Nullable ChannelHomeProgressManager channelHomeProgressManager) {
        this.mProgressManager = channelHomeProgressManager;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(com.naver.vapp.BR.progressManager);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ViewChannelhomeMembershiponlyVideoBinding
    public void setVideoModel(@Nullable IVideoModel iVideoModel) {
        this.mVideoModel = iVideoModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(com.naver.vapp.BR.videoModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving while binding then
        // marks a new pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelHomeProgressManager progressManager = this.mProgressManager;
        IVideoModel videoModel = this.mVideoModel;
        Post post = this.mPost;
        boolean progressVisible;
        Consumer<Long> progressListener;
        Consumer playingListener;
        // Mask 37 is 32|4|1, so visibility is re-read when the manager changes or its field fires.
        // Slot 0 follows the current manager's field. A null manager or a null field reads as
        // hidden.
        if ((dirtyFlags & 37) != 0) {
            ObservableBoolean progressVisibleField = progressManager != null ? progressManager.getPlaying() : null;
            updateRegistration(0, progressVisibleField);
            progressVisible = progressVisibleField != null ? progressVisibleField.get() : false;
            // Mask 36 is 32|4, so listeners are fetched only when the manager itself changed. On a
            // bare field change they stay null, but they are applied only under the same mask.
            if ((dirtyFlags & 36) != 0 && progressManager != null) {
                progressListener = progressManager.getProgressConsumer();
                playingListener = progressManager.getPlayingConsumer();
            } else {
                playingListener = null;
                progressListener = null;
            }
        } else {
            playingListener = null;
            progressListener = null;
            progressVisible = false;
        }
        // Mask 40 is 32|8. Without a video model the sequence is 0.
        long videoSeq = (dirtyFlags & 40) != 0 && videoModel != null ? videoModel.getVideoSeq() : 0L;
        long postChanged = dirtyFlags & 48;
        long createdAt;
        String channelName;
        Member author;
        long totalCommentCount;
        boolean notLive;
        float countMargin;
        String thumb;
        Board board;
        long playTime;
        long likeCount;
        int originVisibility;
        // Mask 48 is 32|16. A null post gives zero counts, a zero time, and a null author, board,
        // thumbnail and channel name.
        if (postChanged != 0) {
            OriginPost originPost;
            OfficialVideo officialVideo;
            if (post != null) {
                totalCommentCount = post.getTotalCommentCount();
                author = post.getAuthor();
                originPost = post.getOriginPost();
                officialVideo = post.getOfficialVideo();
                board = post.getBoard();
                createdAt = post.getCreatedAt();
            } else {
                totalCommentCount = 0L;
                createdAt = 0L;
                author = null;
                originPost = null;
                officialVideo = null;
                board = null;
            }
            Channel channel = originPost != null ? originPost.getChannel() : null;
            boolean hasOriginPost = originPost != null;
            if (postChanged != 0) {
                if (hasOriginPost) {
                    dirtyFlags = dirtyFlags | 128 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 256;
                }
            }
            boolean live;
            if (officialVideo != null) {
                playTime = officialVideo.getPlayTime();
                live = officialVideo.isLive();
                likeCount = officialVideo.getLikeCount();
                thumb = officialVideo.getThumb();
            } else {
                playTime = 0L;
                likeCount = 0L;
                thumb = null;
                live = false;
            }
            channelName = channel != null ? channel.getChannelName() : null;
            notLive = !live;
            // With an origin post the count texts get margin 7 and the origin channel row is
            // VISIBLE (0). Without one the margin is 12 and the row is GONE (8).
            countMargin = hasOriginPost ? 7.0f : 12.0f;
            originVisibility = hasOriginPost ? 0 : 8;
        } else {
            createdAt = 0L;
            totalCommentCount = 0L;
            playTime = 0L;
            likeCount = 0L;
            channelName = null;
            author = null;
            thumb = null;
            board = null;
            countMargin = 0.0f;
            notLive = false;
            originVisibility = 0;
        }
        if ((dirtyFlags & 36) != 0) {
            this.videoView.setOnPlayingListener(playingListener);
            this.progressView.setOnProgressListener(progressListener);
        }
        if ((dirtyFlags & 40) != 0) {
            AutoPlayVideoView.bindVideo(this.videoView, videoModel, "large", null);
            this.progressView.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 48) != 0) {
            Converter.bindShortenNumberLong(this.titleView, totalCommentCount);
            BindingAdapters.setMarginsDp(this.titleView, null, null, null, countMargin);
            Converter.bindShortenNumberLong(this.subtitleView, likeCount);
            BindingAdapters.setMarginsDp(this.subtitleView, null, null, null, countMargin);
            Converter.loadImage(this.thumbnailImage, thumb);
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
            this.tableLayout.setVisibility(originVisibility);
            Converter.setPlayTime(this.countView, playTime);
            BindingAdapters.setVisible(this.countView, notLive);
            this.profileBinding.setAuthor(author);
            this.profileBinding.setBoard(board);
            this.profileBinding.setCreatedAt(createdAt);
        }
        // The label depends on no variable, so it is set only on full invalidation. The format
        // argument is an empty string.
        if ((dirtyFlags & 32) != 0) {
            TextView textView = this.labelText;
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.hw, ""));
        }
        if ((dirtyFlags & 37) != 0) {
            BindingAdapters.setVisible(this.progressView, progressVisible);
        }
        // This pushes author, board and creation time into the included binding now rather than on
        // its own later pass.
        ViewDataBinding.executeBindingsOn(this.profileBinding);
    }

    /**
     * The card is also pending when only the included profile binding is.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.profileBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.profileBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeProfileLayout((IncludeProfileWithBoardBinding) obj, i2);
        }
        return onChangeProgressVisible((ObservableBoolean) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (103 == i) {
            setProgressManager((ChannelHomeProgressManager) obj);
        } else if (134 == i) {
            setVideoModel((IVideoModel) obj);
        } else if (98 != i) {
            return false;
        } else {
            setPost((Post) obj);
        }
        return true;
    }

    private ViewChannelhomeMembershiponlyVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observable slots used by updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 2, (AutoPlayVideoView) objArr[8], (ConstraintLayout) objArr[15], (TextView) objArr[4], (Guideline) objArr[13], (Guideline) objArr[12], (TextView) objArr[3], (BadgeView) objArr[19], (ImageView) objArr[14], (TableLayout) objArr[5], (ImageView) objArr[17], (TextView) objArr[9], (IncludeProfileWithBoardBinding) objArr[11], (RatioCardView) objArr[0], (TextView) objArr[16], (ImageView) objArr[18], (WatchedProgressView) objArr[10]);
        // invalidateAll below replaces -1 with 32 before the first bind.
        this.dirtyFlags = -1L;
        // The layout tags used to locate these views are cleared once they are mapped.
        this.videoView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.thumbnailImage = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[6];
        this.channelNameText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[7];
        this.labelText = textView2;
        textView2.setTag(null);
        this.tableLayout.setTag(null);
        this.countView.setTag(null);
        // This registers the included binding so lifecycle changes and rebinds reach it.
        setContainedBinding(this.profileBinding);
        this.cardView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
