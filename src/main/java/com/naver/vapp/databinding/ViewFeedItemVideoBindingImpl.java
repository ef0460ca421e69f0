package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.StarReaction;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.globaltab.feed.VideoViewModel;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import java.util.List;

/**
 * Implementation for the feed video card. Two observable fields are tracked: slot 0 is the view
 * model's showProgress and slot 1 its playing flag. The four click listeners all forward to the
 * view model through _internalCallbackOnClick.
 */
public class ViewFeedItemVideoBindingImpl extends ViewFeedItemVideoBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    // Bits: 1 = showProgress, 2 = playing, 4 = view model, 8 = one-time static bindings.
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final BadgeView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final AutoPlayVideoView mboundView9;

    static {
        // Views with ids but no binding expression get slots 23 to 26, after the tagged views 0 to
        // 22, which makes 27 slots.
        sViewsWithIds.put(R.id.To, 23);
        sViewsWithIds.put(R.id.cq, 24);
        sViewsWithIds.put(R.id.oq, 25);
        sViewsWithIds.put(R.id.Sg, 26);
    }

    public ViewFeedItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 must stay equal to the highest slot used (26) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ViewFeedItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly; for example textBoardTitle
        // is slot 5 and textChannelName slot 4.
        super(bindingComponent, root, 2, (CelebListImageView) bindings[20], (TextView) bindings[19], (StableFlexboxLayout) bindings[26], (Guideline) bindings[23], (TextView) bindings[18], (ImageView) bindings[24], (ProfileImageView) bindings[2], (View) bindings[25], (ConstraintLayout) bindings[1], (AlphaPressedImageView) bindings[22], (TextView) bindings[17], (RatioFrameLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[6], (TextView) bindings[7], (WatchedProgressView) bindings[14]);
        this.celebImageList.setTag(null);
        this.commentcountTextView.setTag(null);
        this.heartcountTextView.setTag(null);
        this.imageAuthorProfile.setTag(null);
        this.layoutProfile.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (BadgeView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView9 = (AutoPlayVideoView) bindings[9];
        this.mboundView9.setTag(null);
        this.optionButton.setTag(null);
        this.playcountTextView.setTag(null);
        this.playerLayout.setTag(null);
        this.textAuthor.setTag(null);
        this.textBoardTitle.setTag(null);
        this.textChannelName.setTag(null);
        this.textSharedPost.setTag(null);
        this.textTime.setTag(null);
        this.titleTextView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // The source id given to each listener is the value that _internalCallbackOnClick switches
        // on: 1 for the card, 2 for the profile, 3 for the player, 4 for the option button.
        this.mCallback25 = new OnClickListener(this, 1);
        this.mCallback23 = new OnClickListener(this, 2);
        this.mCallback26 = new OnClickListener(this, 3);
        this.mCallback24 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but executeBindings treats bit 8 as part of every mask (15, 12,
            // 13, 14), so a full invalidate still refreshes every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 142 is the generated id for "viewModel"; any other id returns false so the caller knows
        // it was not handled.
        if (142 != variableId) {
            return false;
        }
        setViewModel((VideoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 marks the view model as replaced; with masks 12, 13 and 14 it triggers a
            // refresh of every view-model-driven view and re-registers both observables.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one updateRegistration(0, showProgress) uses, and slot 1 is the one
        // updateRegistration(1, playing) uses.
        if (localFieldId == 0) {
            return onProgressChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onPlayingChanged((ObservableBoolean) object, fieldId);
    }

    private boolean onProgressChanged(ObservableBoolean showProgress, int fieldId) {
        // fieldId 0 means the whole observable changed; any other field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only bit 1 is set, so just the watched-progress visibility block (mask 13) runs
            // again.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onPlayingChanged(ObservableBoolean playing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reruns only the play-overlay block (mask 14).
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoViewModel viewModel = this.mViewModel;
        int badgeVisibility = 0;
        String labelText = null;
        List<StarReaction> starReactions = null;
        int secondaryIconVisibility = 0;
        int labelVisibility = 0;
        String authorName = null;
        String channelName = null;
        String boardTitle = null;
        Drawable iconDrawable = null;
        String timeText = null;
        OfficialProfileType officialProfileType = null;
        IVideoModel<Post> videoModel = null;
        String profileImageUrl = null;
        int starReactionVisibility = 0;
        int iconVisibility = 0;
        int badgeValue = 0;
        int sharedPostVisibility = 0;
        long playCount = 0;
        String title = null;
        long likeCount = 0;
        long videoSeq = 0;
        long commentCount = 0;
        int watchedProgressVisibility = 0;
        boolean notPlaying = false;
        // 15 covers bits 1, 2, 4 and 8; when none is set, every derived value keeps its default
        // and no setter below runs.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0) {
                boolean sharedPost = false;
                OfficialVideo officialVideo = null;
                Post post = null;
                if (viewModel != null) {
                    badgeVisibility = viewModel.getOfficialVisibility();
                    sharedPost = viewModel.getHasSharedPosts();
                    labelText = viewModel.getPlayTimeText();
                    starReactions = viewModel.getStarReactions();
                    secondaryIconVisibility = viewModel.getRentalBadgeVisibility();
                    labelVisibility = viewModel.getExclusiveVisibility();
                    officialVideo = viewModel.getOfficialVideo();
                    authorName = viewModel.getNickname();
                    channelName = viewModel.getChannelName();
                    boardTitle = viewModel.getBoardTitle();
                    iconDrawable = viewModel.getBadgeDrawable(getRoot().getContext());
                    timeText = viewModel.getCreatedAtText(getRoot().getContext());
                    officialProfileType = viewModel.getOfficialProfileType();
                    videoModel = viewModel.getVideoModel();
                    profileImageUrl = viewModel.getProfileImageUrl();
                    post = viewModel.getPost();
                    starReactionVisibility = viewModel.getStarReactionVisibility();
                    iconVisibility = viewModel.getRentalVisibility();
                    badgeValue = viewModel.getLiveBadgeValue();
                }
                if ((dirtyFlags & 12) != 0) {
                    // Bits 16 and 32 record which branch of sharedPost was taken; nothing below
                    // reads them.
                    dirtyFlags |= sharedPost ? 32 : 16;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                sharedPostVisibility = sharedPost ? 0 : 8;
                if (officialVideo != null) {
                    playCount = officialVideo.getPlayCount();
                    title = officialVideo.getTitle();
                    likeCount = officialVideo.getLikeCount();
                    videoSeq = officialVideo.getVideoSeq();
                }
                // With no post the comment count shows as 0 rather than failing.
                commentCount = post != null ? post.getTotalCommentCount() : 0;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean showProgress = viewModel != null ? viewModel.getPlayingState() : null;
                // The registration is redone on every pass so that a new view model's
                // ObservableBoolean replaces the old one in slot 0; a null value drops the
                // listener.
                updateRegistration(0, showProgress);
                boolean showProgressValue = showProgress != null ? showProgress.get() : false;
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= showProgressValue ? 128 : 64;
                }
                watchedProgressVisibility = showProgressValue ? 0 : 8;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean playing = viewModel != null ? viewModel.getCurrentVideoState() : null;
                updateRegistration(1, playing);
                // A missing playing observable counts as not playing, so the overlay stays shown.
                notPlaying = !(playing != null && playing.get());
            }
        }
        if ((dirtyFlags & 12) != 0) {
            this.celebImageList.setVisibility(starReactionVisibility);
            CelebListImageView.setStarReactions(this.celebImageList, starReactions);
            Converter.bindShortenNumberLong(this.commentcountTextView, commentCount);
            Converter.bindShortenNumberLong(this.heartcountTextView, likeCount);
            this.imageAuthorProfile.setOfficialProfileType(officialProfileType);
            ProfileImageView.bindImageUrl(this.imageAuthorProfile, profileImageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, iconDrawable);
            this.mboundView10.setVisibility(iconVisibility);
            this.mboundView11.setVisibility(secondaryIconVisibility);
            this.mboundView12.setVisibility(badgeVisibility);
            BadgeView.bindBadgeTypeRound(this.mboundView12, badgeValue, true);
            TextViewBindingAdapter.setText(this.mboundView13, labelText);
            this.mboundView13.setVisibility(labelVisibility);
            this.mboundView16.setVisibility(starReactionVisibility);
            // The view model is bound to the player before the video model is set on it.
            VideoViewModel.bindPlayingListener(this.mboundView9, viewModel);
            AutoPlayVideoView.bindVideoModel(this.mboundView9, videoModel, "large", null);
            Converter.bindShortenNumberLong(this.playcountTextView, playCount);
            TextViewBindingAdapter.setText(this.textAuthor, authorName);
            TextViewBindingAdapter.setText(this.textBoardTitle, boardTitle);
            TextViewBindingAdapter.setText(this.textChannelName, channelName);
            this.textSharedPost.setVisibility(sharedPostVisibility);
            TextViewBindingAdapter.setText(this.textTime, timeText);
            TextViewBindingAdapter.setText(this.titleTextView, title);
            VideoViewModel.bindProgressListener(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 8) != 0) {
            this.layoutProfile.setOnClickListener(this.mCallback23);
            this.mboundView0.setOnClickListener(this.mCallback25);
            CardView cardView = this.mboundView0;
            // Elevation is read from resources once per full invalidate, not on every data change.
            BindingAdapters.setCardElevationCompat(cardView, cardView.getResources().getDimension(R.dimen.P0));
            this.optionButton.setOnClickListener(this.mCallback24);
            this.playerLayout.setOnClickListener(this.mCallback26);
        }
        if ((dirtyFlags & 14) != 0) {
            // Runs when the playing flag changes or the view model is replaced; the overlay is
            // visible exactly when notPlaying is true.
            ViewBindingAdapters.setAnimatedVisibility(this.mboundView15, notPlaying);
        }
        if ((dirtyFlags & 13) != 0) {
            this.watchedProgress.setVisibility(watchedProgressVisibility);
        }
    }

    /**
     * mViewModel is read at click time, so a click uses whatever view model is current then; with
     * none set the click does nothing. Source ids 1 and 3 both call onClickVideo.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = false;
        if (sourceId == 1) {
            VideoViewModel videoViewModel = this.mViewModel;
            if (videoViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                videoViewModel.notifyVideoClick();
            }
        } else if (sourceId == 2) {
            VideoViewModel videoViewModel2 = this.mViewModel;
            if (videoViewModel2 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                videoViewModel2.notifyChannelClick();
            }
        } else if (sourceId == 3) {
            VideoViewModel videoViewModel3 = this.mViewModel;
            if (videoViewModel3 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                videoViewModel3.notifyVideoClick();
            }
        } else if (sourceId == 4) {
            VideoViewModel videoViewModel4 = this.mViewModel;
            if (videoViewModel4 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                videoViewModel4.notifyMoreClick();
            }
        }
    }
}
