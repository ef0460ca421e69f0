package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioFrameLayout;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.StarReaction;
import com.naver.vapp.shared.extension.OfficialVideoExKtKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.globaltab.EllipsizePositionChangeableTextView;
import com.naver.vapp.ui.globaltab.feed.VideoViewModel;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import java.util.List;

/**
 * Fills a bookmark video row from a VideoViewModel. The three click listeners send their clicks
 * back through _internalCallbackOnClick.
 */
public class ViewBookmarkItemVideoBindingImpl extends ViewBookmarkItemVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    private final ConstraintLayout constraintRoot;

    private final ImageView imageBadge;

    private final ImageView imageIcon;

    private final BadgeView badgeView;

    private final TextView textLabel;

    private final ImageView imagePinned;

    private final ImageView imageSecond;

    private final LinearLayout layoutStats;

    private final RatioFrameLayout layoutThumbnail;

    private final AutoPlayVideoView videoPlayer;

    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener;

    @Nullable
    private final android.view.View.OnClickListener optionClickListener;

    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    // 0x1 showProgress, 0x2 playing, 0x8 viewModel, 0x10 invalidate all
    private long dirtyFlags = -1;

    /**
     * Observable flags: 0x1 showProgress, 0x2 playing, 0x8 viewModel, 0x10 invalidate all. Masks
     * below combine them, for example 0x19 = all | viewModel | showProgress.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views with ids but no binding expressions, mapped to slots 25 to 28 of the 29-slot bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_arrow, 25);
        sViewsWithIds.put(R.id.image_divider, 26);
        sViewsWithIds.put(R.id.player_layout, 27);
        sViewsWithIds.put(R.id.detail_layout, 28);
    }

    public ViewBookmarkItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the number of tagged views in the layout, and indexes 0 to 28 of the array match
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ViewBookmarkItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.view.View) bindings[26]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.ui.globaltab.EllipsizePositionChangeableTextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[14]
            );
        // Clears the layout tags that were used to locate the views, so these tags are free for
        // other uses.
        this.celebImageList.setTag(null);
        this.commentcountTextView.setTag(null);
        this.groupContent.setTag(null);
        this.heartcountTextView.setTag(null);
        this.imageAuthorProfile.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.imageBadge = (android.widget.ImageView) bindings[10];
        this.imageBadge.setTag(null);
        this.imageIcon = (android.widget.ImageView) bindings[11];
        this.imageIcon.setTag(null);
        this.badgeView = (com.naver.vapp.base.widget.BadgeView) bindings[12];
        this.badgeView.setTag(null);
        this.textLabel = (android.widget.TextView) bindings[13];
        this.textLabel.setTag(null);
        this.imagePinned = (android.widget.ImageView) bindings[15];
        this.imagePinned.setTag(null);
        this.imageSecond = (android.widget.ImageView) bindings[16];
        this.imageSecond.setTag(null);
        this.layoutStats = (android.widget.LinearLayout) bindings[17];
        this.layoutStats.setTag(null);
        this.layoutThumbnail = (com.naver.vapp.base.widget.RatioFrameLayout) bindings[8];
        this.layoutThumbnail.setTag(null);
        this.videoPlayer = (com.naver.vapp.ui.playback.widget.AutoPlayVideoView) bindings[9];
        this.videoPlayer.setTag(null);
        this.optionButton.setTag(null);
        this.playcountTextView.setTag(null);
        this.textAuthor.setTag(null);
        this.textBoardTitle.setTag(null);
        this.textChannelName.setTag(null);
        this.textMultiPublishing.setTag(null);
        this.textSharedPost.setTag(null);
        this.textTime.setTag(null);
        this.titleTextView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        this.thumbnailClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        this.optionClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        this.rootClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces a full first bind, which is also the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the other bits, because 0x10 alone makes every
                // block in executeBindings run.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.hideChannel and 142 are the variable ids for hideChannel and viewModel. Any other id returns
        // false so the caller knows the variable does not belong here.
        if (com.naver.vapp.BR.hideChannel == variableId) {
            setHideChannel((boolean) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.feed.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideChannel(boolean HideChannel) {
        this.mHideChannel = HideChannel;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 142 is the viewModel id, so observers of this binding see the change as well.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showProgress and slot 1 is playing, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onShowProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPlayingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowProgressChanged(androidx.databinding.ObservableBoolean ShowProgress, int fieldId) {
        // fieldId 0 means the observable's value itself changed. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingChanged(androidx.databinding.ObservableBoolean Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.naver.vapp.ui.globaltab.feed.VideoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local. A click racing with setViewModel(null) then
        // either uses the old model or skips the call, and never throws.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyMoreClick();
                }
                break;
            }
            // Clicks on the thumbnail and on the row itself both open the item.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyVideoClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyVideoClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoViewModel viewModel = mViewModel;
        Drawable defaultDrawable = null;
        OfficialProfileType officialProfileType = null;
        boolean notPlaying = false;
        int watchedProgressVisibility = 0;
        String title = null;
        List<StarReaction> starReactions = null;
        String originChannelName = null;
        int playTimeVisibility = 0;
        String authorName = null;
        String channelName = null;
        String boardName = null;
        int originChannelVisibility = 0;
        IVideoModel<Post> videoModel = null;
        View.OnClickListener contentClickListener = null;
        int statsVisibility = 0;
        int badgeType = 0;
        long playCount = 0;
        long videoSeq = 0;
        int badgeVisibility = 0;
        int sharedPostVisibility = 0;
        String currentPlayTimeText = null;
        int rentalVisibility = 0;
        long totalCommentCount = 0;
        String createdAtText = null;
        String profileImageUrl = null;
        long likeCount = 0;
        int defaultImageVisibility = 0;

        // 0x1b covers every input bit. Each inner block recomputes only what its flags touch.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                boolean officialPostView = false;
                OfficialVideo video = null;
                Post post = null;

                if (viewModel != null) {
                    badgeVisibility = viewModel.getOfficialVisibility();
                    officialPostView = viewModel.getHasSharedPosts();
                    currentPlayTimeText = viewModel.getPlayTimeText();
                    starReactions = viewModel.getStarReactions();
                    originChannelName = viewModel.getOriginChannelName();
                    rentalVisibility = viewModel.getRentalVisibility();
                    playTimeVisibility = viewModel.getExclusiveVisibility();
                    video = viewModel.getOfficialVideo();
                    authorName = viewModel.getNickname();
                    channelName = viewModel.getChannelName();
                    boardName = viewModel.getBoardTitle();
                    defaultDrawable = viewModel.getBadgeDrawable(getRoot().getContext());
                    originChannelVisibility = viewModel.getOriginChannelVisibility();
                    createdAtText = viewModel.getCreatedAtText(getRoot().getContext());
                    officialProfileType = viewModel.getOfficialProfileType();
                    videoModel = viewModel.getVideoModel();
                    profileImageUrl = viewModel.getProfileImageUrl();
                    post = viewModel.getPost();
                    contentClickListener = viewModel.getItemClickListener();
                    statsVisibility = viewModel.getExclusiveVisibility();
                    defaultImageVisibility = viewModel.getRentalVisibility();
                    badgeType = viewModel.getLiveBadgeValue();
                }

                if((dirtyFlags & 0x18L) != 0) {
                    if(officialPostView) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Shared-post text shows only for an official post view, for example VISIBLE when
                // officialPostView is true.
                sharedPostVisibility = officialPostView ? View.VISIBLE : View.GONE;

                if (video != null) {
                    playCount = video.getPlayCount();
                    likeCount = video.getLikeCount();
                    videoSeq = video.getVideoSeq();
                }

                OfficialVideo postOfficialVideo = null;
                if (post != null) {
                    postOfficialVideo = post.getOfficialVideo();
                    totalCommentCount = post.getTotalCommentCount();
                }
                // Runs even when post is null, so the title is computed from a null video in that
                // case.
                title = OfficialVideoExKtKt.getLocalizedTitle(postOfficialVideo);
            }

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean showProgress = null;
                if (viewModel != null) {
                    showProgress = viewModel.getPlayingState();
                }
                // Re-registers on every view model change, so the row stops listening to an old
                // model's flag and follows the new one.
                updateRegistration(0, showProgress);
                boolean showProgressValue = false;
                if (showProgress != null) {
                    showProgressValue = showProgress.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(showProgressValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The watched bar is GONE whenever the view model or its showProgress is null.
                watchedProgressVisibility = showProgressValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean playing = null;
                if (viewModel != null) {
                    playing = viewModel.getCurrentVideoState();
                }
                updateRegistration(1, playing);
                boolean playingValue = false;
                if (playing != null) {
                    playingValue = playing.get();
                }
                // With no view model, playing counts as false, so the pinned icon is shown.
                notPlaying = !playingValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on full invalidation, and they never change because each one
            // reads mViewModel when clicked.
            this.constraintRoot.setOnClickListener(this.rootClickListener);
            this.layoutThumbnail.setOnClickListener(this.thumbnailClickListener);
            this.optionButton.setOnClickListener(this.optionClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imagePinned.setVisibility((notPlaying) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CelebListImageView.setStarReactions(this.celebImageList, starReactions);
            Converter.bindShortenNumberLong(this.commentcountTextView, totalCommentCount);
            BindingAdapters.setOnGroupClick(this.groupContent, contentClickListener);
            Converter.bindShortenNumberLong(this.heartcountTextView, likeCount);
            this.imageAuthorProfile.setOfficialProfileType(officialProfileType);
            ProfileImageView.bindImageUrl(this.imageAuthorProfile, profileImageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.imageBadge, defaultDrawable);
            this.imageBadge.setVisibility(defaultImageVisibility);
            this.imageIcon.setVisibility(rentalVisibility);
            this.badgeView.setVisibility(badgeVisibility);
            BadgeView.bindBadgeTypeRound(this.badgeView, badgeType, true);
            TextViewBindingAdapter.setText(this.textLabel, currentPlayTimeText);
            this.textLabel.setVisibility(playTimeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageSecond, defaultDrawable);
            this.imageSecond.setVisibility(defaultImageVisibility);
            this.layoutStats.setVisibility(statsVisibility);
            // Binds the player before its video model is set, and passes the view model even when
            // it is null.
            VideoViewModel.bindPlayingListener(this.videoPlayer, viewModel);
            AutoPlayVideoView.setVideoModel(this.videoPlayer, videoModel, "large", null);
            Converter.bindShortenNumberLong(this.playcountTextView, playCount);
            TextViewBindingAdapter.setText(this.textAuthor, authorName);
            TextViewBindingAdapter.setText(this.textBoardTitle, boardName);
            TextViewBindingAdapter.setText(this.textChannelName, channelName);
            this.textMultiPublishing.setVisibility(originChannelVisibility);
            // 12.0F is passed as the label's text size for the multi-publishing line.
            EllipsizePositionChangeableTextView.bindText(this.textMultiPublishing, originChannelName, this.textMultiPublishing.getResources().getString(R.string.multi_publishing_label), 12.0F, ViewDataBinding.getColorFromResource(this.textMultiPublishing, R.color.multi_publishing_label));
            this.textSharedPost.setVisibility(sharedPostVisibility);
            TextViewBindingAdapter.setText(this.textTime, createdAtText);
            TextViewBindingAdapter.setText(this.titleTextView, title);
            VideoViewModel.bindProgressListener(this.watchedProgress, viewModel);
            // Set after bindWatchedProgress, so the progress view ends with the current video's
            // sequence. Without a video it is 0.
            this.watchedProgress.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when only showProgress changed as well, so the bar toggles without redrawing
            // the rest of the row.
            this.watchedProgress.setVisibility(watchedProgressVisibility);
        }
    }
}
