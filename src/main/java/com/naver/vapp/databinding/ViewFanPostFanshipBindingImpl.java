package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.viewmodel.uke.FanPostViewModel;
import tv.vlive.ui.widget.ProfileImageView;

/**
 * Binds a fan post row to a FanPostViewModel and routes its seven clickable views to a single
 * FanPostPresenter.Listener.
 */
public class ViewFanPostFanshipBindingImpl extends ViewFanPostFanshipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions get indexes 21 to 23, after the 21 bound views
        // (0 to 20), so mapBindings can fill all 24 slots.
        sViewsWithIds.put(R.id.channel_name_layout, 21);
        sViewsWithIds.put(R.id.title_divider, 22);
        sViewsWithIds.put(R.id.imageView, 23);
    }
    // bit 0: listener, bit 1: view model, bit 2: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootContainer;
    @NonNull
    private final TextView channelNameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView thumbnailImage;
    @NonNull
    private final ImageView postBadgeImageView;
    @NonNull
    private final TextView likeCountText;
    @NonNull
    private final TextView commentCountText;
    @NonNull
    private final View contentDivider;
    @NonNull
    private final TextView sequenceText;
    // listeners
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnClickListener bodyClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener buttonClickListener;
    @Nullable
    private final View.OnClickListener sequenceClickListener;
    @Nullable
    private final View.OnClickListener mediaClickListener;
    @Nullable
    private final View.OnClickListener profileClickListener;

    public ViewFanPostFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must match the highest index used in sViewsWithIds and the constructor casts plus
        // one, or bindings[23] would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewFanPostFanshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[16]
            , (AlphaPressedConstraintLayout) bindings[19]
            , (FrameLayout) bindings[23]
            , (AlphaPressedFrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (FeedBodyTextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ProfileImageView) bindings[4]
            , (View) bindings[22]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so they read as plain views afterwards.
        this.badgeImageView.setTag(null);
        this.badgeLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.channelNameText = (TextView) bindings[1];
        this.channelNameText.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.thumbnailImage = (ImageView) bindings[14];
        this.thumbnailImage.setTag(null);
        this.postBadgeImageView = (ImageView) bindings[15];
        this.postBadgeImageView.setTag(null);
        this.likeCountText = (TextView) bindings[17];
        this.likeCountText.setTag(null);
        this.commentCountText = (TextView) bindings[18];
        this.commentCountText.setTag(null);
        this.contentDivider = (View) bindings[20];
        this.contentDivider.setTag(null);
        this.sequenceText = (TextView) bindings[3];
        this.sequenceText.setTag(null);
        this.mediaLayout.setTag(null);
        this.mediaText.setTag(null);
        this.mediaText2.setTag(null);
        this.nameText.setTag(null);
        this.nameText2.setTag(null);
        this.profileImage.setTag(null);
        this.timeText.setTag(null);
        // The root tag lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        titleClickListener = new OnClickListener(this, 5);
        bodyClickListener = new OnClickListener(this, 6);
        rootClickListener = new OnClickListener(this, 1);
        buttonClickListener = new OnClickListener(this, 7);
        sequenceClickListener = new OnClickListener(this, 2);
        mediaClickListener = new OnClickListener(this, 4);
        profileClickListener = new OnClickListener(this, 3);
        // Bit 2 (0x4) marks the first bind, which is the only time click listeners get attached in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, yet executeBindings tests 0x6, so one full
                // pass over the view model fields still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the per-branch bits that executeBindings adds, means a bind
            // is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listener and BR.viewModel are the generated ids for the listener and viewModel variables; any other id
        // returns false so the caller knows it was not taken.
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((FanPostPresenter.Listener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((FanPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable FanPostPresenter.Listener Listener) {
        // Clicks read mListener at click time, so a new listener takes effect at once, even before
        // the rebind runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FanPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so setters called during binding
            // schedule another pass and their changes are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FanPostPresenter.Listener listener = mListener;
        FanPostViewModel viewModel = mViewModel;
        boolean viewModelPostContentVisibility = false;
        boolean viewModelUnicGroupVisibility = false;
        boolean viewModelPostIconVisibility = false;
        boolean viewModelUnicGroupTimeVisibility = false;
        boolean viewModelPostLevelVisibility = false;
        boolean viewModelUnicGroupTitleVisibility = false;
        boolean viewModelUnicGroupBadgeVisibility = false;
        boolean viewModelUnicGroupThumbnailVisibility = false;
        boolean viewModelPostLikeOn = false;
        boolean viewModelPostBadgeImageEquals0 = false;
        int viewModelPostContentVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUnicGroupVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPostIconVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUnicGroupTimeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPostLevelVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUnicGroupTitleVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUnicGroupBadgeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUnicGroupThumbnailVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPostLikeOnViewVISIBLEViewGONE = 0;
        int viewModelPostBadgeImageEquals0ViewVISIBLEViewGONE = 0;
        String viewModelPostProfileExtraUrl = null;
        String viewModelPostMediaImageUrl = null;
        int viewModelPostProfileExtraLevel = 0;
        String viewModelPostProfileExtraLevelText = null;
        long viewModelPostLikeCount = 0;
        long viewModelPostCommentCount = 0;
        String viewModelUnicGroupCreatedAt = null;
        String viewModelUnicGroupTitle = null;
        String viewModelUnicGroupChannelName = null;
        int viewModelPostBadgeImage = 0;
        String viewModelPostProfileName = null;
        CharSequence viewModelPostSequence = null;
        String viewModelPostText = null;

        // 0x6 is the view model bit or the initial bind bit. A listener-only change (0x1) skips
        // this whole block because no view reads the listener.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every value keeps its default above: false, 0 or null.
                // All visibilities then become GONE, counts become 0 and the level text becomes
                // "LV0".
                if (viewModel != null) {
                    viewModelPostContentVisibility = viewModel.hasContentText();
                    viewModelUnicGroupVisibility = viewModel.isViewable();
                    viewModelPostIconVisibility = viewModel.isChannelPlusPost();
                    viewModelUnicGroupTimeVisibility = viewModel.showsLevel();
                    viewModelPostProfileExtraUrl = viewModel.getProfileImageUrl();
                    viewModelPostMediaImageUrl = viewModel.getThumbnailUrl();
                    viewModelPostLevelVisibility = viewModel.isChannelPlusOnly();
                    viewModelPostProfileExtraLevel = viewModel.getAuthorLevel();
                    viewModelPostLikeCount = viewModel.getEmotionCount();
                    viewModelPostCommentCount = viewModel.getCommentCount();
                    viewModelUnicGroupTitleVisibility = viewModel.isTitleDisplayed();
                    viewModelUnicGroupCreatedAt = viewModel.getCreatedDate();
                    viewModelUnicGroupTitle = viewModel.getTitle();
                    viewModelUnicGroupChannelName = viewModel.getChannelName();
                    viewModelUnicGroupBadgeVisibility = viewModel.isAboveCeleb();
                    viewModelPostBadgeImage = viewModel.getImageBadgeResId();
                    viewModelPostProfileName = viewModel.getDisplayName();
                    viewModelUnicGroupThumbnailVisibility = viewModel.hasMyImages();
                    viewModelPostSequence = viewModel.getReactionSummary();
                    viewModelPostText = viewModel.getContentText();
                    viewModelPostLikeOn = viewModel.hasReaction();
                }

                // These bits from 0x8 up record which branch each boolean took. Nothing below
                // reads them, and they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostContentVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUnicGroupVisibility) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostIconVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUnicGroupTimeVisibility) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostLevelVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUnicGroupTitleVisibility) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUnicGroupBadgeVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUnicGroupThumbnailVisibility) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostLikeOn) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                viewModelPostContentVisibilityViewVISIBLEViewGONE = ((viewModelPostContentVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelUnicGroupVisibilityViewVISIBLEViewGONE = ((viewModelUnicGroupVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelPostIconVisibilityViewVISIBLEViewGONE = ((viewModelPostIconVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelUnicGroupTimeVisibilityViewVISIBLEViewGONE = ((viewModelUnicGroupTimeVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelPostLevelVisibilityViewVISIBLEViewGONE = ((viewModelPostLevelVisibility) ? (View.VISIBLE) : (View.GONE));
                // Example: level 3 gives "LV3". This text is bound to timeText, not to a level
                // view.
                viewModelPostProfileExtraLevelText = "LV" + viewModelPostProfileExtraLevel;
                viewModelUnicGroupTitleVisibilityViewVISIBLEViewGONE = ((viewModelUnicGroupTitleVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelUnicGroupBadgeVisibilityViewVISIBLEViewGONE = ((viewModelUnicGroupBadgeVisibility) ? (View.VISIBLE) : (View.GONE));
                // A badge resource id of 0 stands for no badge.
                viewModelPostBadgeImageEquals0 = (viewModelPostBadgeImage) == (0);
                viewModelUnicGroupThumbnailVisibilityViewVISIBLEViewGONE = ((viewModelUnicGroupThumbnailVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelPostLikeOnViewVISIBLEViewGONE = ((viewModelPostLikeOn) ? (View.VISIBLE) : (View.GONE));

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostBadgeImageEquals0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the badge is hidden when no badge image is set
                viewModelPostBadgeImageEquals0ViewVISIBLEViewGONE = ((viewModelPostBadgeImageEquals0) ? (View.GONE) : (View.VISIBLE));
        }

        // Several views are bound to fields whose names do not match them, for example timeText
        // shows the level text and nameText2 shows the created-at value. Go by these calls, not by
        // the view names.
        if ((dirtyFlags & 0x6L) != 0) {
            this.badgeImageView.setVisibility(viewModelUnicGroupBadgeVisibilityViewVISIBLEViewGONE);
            this.badgeLayout.setVisibility(viewModelPostIconVisibilityViewVISIBLEViewGONE);
            this.iconImageView.setVisibility(viewModelPostLevelVisibilityViewVISIBLEViewGONE);
            this.buttonLayout.setVisibility(viewModelPostContentVisibilityViewVISIBLEViewGONE);
            this.rootLayout.setVisibility(viewModelUnicGroupVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.channelNameText, viewModelUnicGroupChannelName);
            TextViewBindingAdapter.setText(this.titleText, viewModelUnicGroupTitle);
            this.titleText.setVisibility(viewModelUnicGroupTitleVisibilityViewVISIBLEViewGONE);
            this.thumbnailImage.setVisibility(viewModelUnicGroupThumbnailVisibilityViewVISIBLEViewGONE);
            // The empty string is passed as the third argument of Converter.loadImage for every
            // load.
            Converter.loadImageWithTransform(this.thumbnailImage, viewModelPostMediaImageUrl, "", ImageTransform.None);
            Converter.bindImageResource(this.postBadgeImageView, viewModelPostBadgeImage);
            this.postBadgeImageView.setVisibility(viewModelPostBadgeImageEquals0ViewVISIBLEViewGONE);
            Converter.formatShortNumber(this.likeCountText, viewModelPostLikeCount);
            Converter.formatShortNumber(this.commentCountText, viewModelPostCommentCount);
            this.contentDivider.setVisibility(viewModelPostContentVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sequenceText, viewModelPostSequence);
            this.mediaLayout.setVisibility(viewModelPostLikeOnViewVISIBLEViewGONE);
            this.mediaText.setVisibility(viewModelPostContentVisibilityViewVISIBLEViewGONE);
            FeedBodyTextView.setBodyText(this.mediaText2, viewModelPostText);
            TextViewBindingAdapter.setText(this.nameText, viewModelPostProfileName);
            TextViewBindingAdapter.setText(this.nameText2, viewModelUnicGroupCreatedAt);
            ProfileImageView.bindImageUrl(this.profileImage, viewModelPostProfileExtraUrl);
            TextViewBindingAdapter.setText(this.timeText, viewModelPostProfileExtraLevelText);
            this.timeText.setVisibility(viewModelUnicGroupTimeVisibilityViewVISIBLEViewGONE);
        }
        // Listeners and the body flag are set only on the initial bind because they never depend
        // on a variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonLayout.setOnClickListener(buttonClickListener);
            this.rootContainer.setOnClickListener(rootClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.sequenceText.setOnClickListener(sequenceClickListener);
            this.mediaLayout.setOnClickListener(mediaClickListener);
            this.mediaText2.setOnClickListener(bodyClickListener);
            FeedBodyTextView.bindPostTextScrollable(this.mediaText2, false);
            this.profileImage.setOnClickListener(profileClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Several sources report the same listener code. Sources 1, 5 and 6 (root, title, body)
        // all send 0. The profile sends 1, sequence 2, media 3 and button 5.
        switch(sourceId) {
            case 1: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                // A click before setListener, or after it is set to null, is dropped. The view
                // model may be null when passed on.
                if(listener != null) {
                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 2: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(2, viewModel);
                }
                break;
            }
            case 3: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(1, viewModel);
                }
                break;
            }
            case 4: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(3, viewModel);
                }
                break;
            }
            case 5: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 6: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(0, viewModel);
                }
                break;
            }
            case 7: {
                FanPostPresenter.Listener listener = mListener;
                FanPostViewModel viewModel = mViewModel;
                if(listener != null) {
                    listener.onAction(5, viewModel);
                }
                break;
            }
            default:
                break;
        }
    }
}
