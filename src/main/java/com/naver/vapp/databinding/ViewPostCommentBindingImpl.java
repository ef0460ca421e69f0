package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the posted-comment row. It pushes CommentViewModel values and the celebComment flag
 * into the views, and routes the six click listeners back to the view model.
 */
public class ViewPostCommentBindingImpl extends ViewPostCommentBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        // Views that only need an id lookup and have no binding expressions. They take slots 18 to
        // 21 of the 22-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 18);
        sViewsWithIds.put(R.id.comment_layout, 19);
        sViewsWithIds.put(R.id.reaction, 20);
        sViewsWithIds.put(R.id.unfold_comment, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // runtime flags
    private long mDirtyFlags = -1L;
    
    public ViewPostCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must cover every slot index used by the private constructor, 0 through 21. A
        // smaller count would leave the higher casts reading past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewPostCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument index must match the slot mapBindings gave that view. Slot 0 is the root
        // and is kept below as mboundView0. Swapping two indices would assign the wrong view or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.vfan.board.CommentBodyTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.naver.vapp.base.widget.vfan.board.CommentLikeView) bindings[13]
            , (com.naver.vapp.base.widget.vfan.board.CommentReplyView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.flexbox.FlexboxLayout) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[15]
            , (com.naver.vapp.ui.comment.StickerImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[17]
            );
        // Bound views carry their binding tag from inflation. It is cleared here so later setTag
        // calls from executeBindings start from a known null.
        this.badgeImage.setTag(null);
        this.bodyText.setTag(null);
        this.likeView.setTag(null);
        this.replyView.setTag(null);
        this.deleteImage.setTag(null);
        this.profileImage.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.stickerIcon.setTag(null);
        this.spacer.setTag(null);
        this.stickerImage.setTag(null);
        this.likeCountText.setTag(null);
        this.replyCountText.setTag(null);
        this.footerLayout.setTag(null);
        this.bottomDivider.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Each listener carries a fixed source id. _internalCallbackOnClick switches on that id,
        // so the numbers here and the case labels there must stay in step.
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets every value and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the view model changed, 0x2 means celebComment changed, and 0x4 means
     * full invalidation. Setting only 0x4 is enough, because every apply block in executeBindings
     * tests a mask that includes 0x4.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock, because setters and the rebind pass can
        // run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4 from invalidateAll, counts as a pending rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this binding does not own, so the caller can tell the variable was not
     * applied. The ids 91 and 16 must match those passed to notifyPropertyChanged in the setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.CommentViewModel) variable);
        }
        else if (com.naver.vapp.BR.celebComment == variableId) {
            // Unboxes the value, so passing null for this id throws NullPointerException.
            setCelebComment((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising the dirty bit. A rebind triggered by the bit therefore
     * always reads the new value.
     */
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only the badge and name visibility depend on this flag. Its bit 0x2 falls inside the 0x7
     * mask but not the 0x5 mask.
     */
    @Override
    public void setCelebComment(boolean CelebComment) {
        this.mCelebComment = CelebComment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.celebComment);
        super.requestRebind();
    }

    /**
     * No variable here is observed field by field, so observable change callbacks never mark
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock. A setter that runs during this pass
     * raises its bit again and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass uses a consistent pair even if a setter runs
        // concurrently.
        tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
        boolean celebComment = mCelebComment;
        // The defaults below are what views receive when viewModel is null: null text, false, 0
        // and visibility 0, which is VISIBLE.
        com.peldatia.vfan.entity.board.Comment viewModelModel = null;
        java.lang.String viewModelBodyText = null;
        java.lang.String viewModelReactionText = null;
        java.lang.String viewModelCreatedAt = null;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelStickerUrl = null;
        java.lang.String viewModelName = null;
        com.peldatia.vfan.entity.board.Author viewModelAuthor = null;
        com.naver.vapp.sticker.model.Sticker viewModelSticker = null;
        boolean viewModelCelebComment = false;
        boolean viewModelStickerAnimated = false;
        boolean viewModelLiked = false;
        int viewModelLikeCount = 0;
        int viewModelReplyCount = 0;
        int viewModelBackgroundColor = 0;
        int viewModelNameVisibility = 0;
        int badgeVisibility = 0;
        int reactionTextVisibility = 0;
        int menuButtonVisibility = 0;
        int footerVisibility = 0;
        int replyVisibility = 0;
        int unfoldVisibility = 0;
        int stickerVisibility = 0;
        int bodyVisibility = 0;
        int upDividerVisibility = 0;
        int shortDividerVisibility = 0;
        int longDividerVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Everything read from the view model is recomputed only when the model changed or
            // everything was invalidated (bits 0x1 or 0x4).
            if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelReactionVisible = false;
                boolean viewModelMenuVisible = false;
                boolean viewModelReplyHidden = false;
                boolean viewModelUnfoldVisible = false;
                boolean viewModelHasSticker = false;
                boolean viewModelHasBody = false;
                // With a null view model the locals keep their defaults, so the views are cleared
                // rather than left showing a previous comment.
                if (viewModel != null) {
                    viewModelReactionVisible = viewModel.isTranslatable();
                    viewModelLikeCount = viewModel.getEmotionCount();
                    viewModelBodyText = viewModel.getBodyText();
                    viewModelMenuVisible = viewModel.isMine();
                    viewModelStickerAnimated = viewModel.isStickerAnimated();
                    viewModelReplyHidden = viewModel.isReplyOrigin();
                    viewModelReactionText = viewModel.getTranslateLabel();
                    viewModelCreatedAt = viewModel.getCreatedAtText();
                    viewModelCelebComment = viewModel.isCelebComment();
                    viewModelUnfoldVisible = viewModel.isFolded();
                    viewModelAuthor = viewModel.getAuthor();
                    viewModelModel = viewModel.model();
                    viewModelReplyCount = viewModel.getReplyCount();
                    viewModelHasSticker = viewModel.hasSticker();
                    viewModelLabel = viewModel.getLevelLabel();
                    viewModelLiked = viewModel.isLiked();
                    viewModelSticker = viewModel.getSticker();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    viewModelHasBody = viewModel.hasSpannableBody();
                    viewModelStickerUrl = viewModel.getStickerUrl();
                    viewModelName = viewModel.getNickname();
                }
                // The higher bits set in this block record which side of each condition was taken.
                // They are set on the local copy only, never on mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelReactionVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelMenuVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelReplyHidden) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelUnfoldVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHasSticker) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelHasBody) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                reactionTextVisibility = (viewModelReactionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // the footer shows only while the menu is hidden
                boolean footerVisible = !viewModelMenuVisible;
                menuButtonVisibility = (viewModelMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // This one is inverted: a true replyHidden gives GONE.
                replyVisibility = (viewModelReplyHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                unfoldVisibility = (viewModelUnfoldVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                stickerVisibility = (viewModelHasSticker) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                bodyVisibility = (viewModelHasBody) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x5L) != 0) {
                    if(footerVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Divider flags come from the Comment model itself rather than the view model. A
                // null model leaves all three dividers GONE.
                boolean modelUpDivider = false;
                boolean modelShortDivider = false;
                boolean modelLongDivider = false;
                if (viewModelModel != null) {
                    modelUpDivider = viewModelModel.isUpDivider();
                    modelShortDivider = viewModelModel.isShortDivider();
                    modelLongDivider = viewModelModel.isLongDivider();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelUpDivider) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelShortDivider) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelLongDivider) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                upDividerVisibility = (modelUpDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                shortDividerVisibility = (modelShortDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                longDividerVisibility = (modelLongDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                footerVisibility = (footerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Badge and name visibility depend on both inputs, so they are recomputed on any of
            // bits 0x1, 0x2 or 0x4. A change to celebComment alone re-runs only this part.
            boolean viewModelBadgeVisible = false;
            if (viewModel != null) {
                viewModelBadgeVisible = viewModel.shouldShowChannelPlus(celebComment);
                viewModelNameVisibility = viewModel.getLevelVisibility(celebComment);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBadgeVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            badgeVisibility = (viewModelBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            // The level icon and the name share one visibility value from getNameVisibility. With
            // a null view model that value stays 0, which is VISIBLE.
            this.deleteImage.setVisibility(viewModelNameVisibility);
            this.nameText.setVisibility(viewModelNameVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bodyText.setVisibility(bodyVisibility);
            this.bodyText.setTextWrapper(viewModelBodyText);
            // The like, reply, profile and menu views are tagged with the Comment model. The model
            // is read back from the view's tag.
            this.likeView.setTag(viewModelModel);
            this.likeView.setCelebComment(viewModelCelebComment);
            this.likeView.setIsLiked(viewModelLiked);
            this.likeView.setLikeCount(viewModelLikeCount);
            this.replyView.setTag(viewModelModel);
            this.replyView.setVisibility(replyVisibility);
            this.replyView.setCelebComment(viewModelCelebComment);
            this.replyView.setReplyCount(viewModelReplyCount);
            this.profileImage.setTag(viewModelModel);
            this.profileImage.setImageUrl(viewModelAuthor != null ? viewModelAuthor.getProfileImage() : null);
            this.headerLayout.setTag(viewModelModel);
            this.headerLayout.setVisibility(menuButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            this.divider.setVisibility(longDividerVisibility);
            // The background integer is treated as a color. With a null view model it is 0, which
            // is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelCreatedAt);
            this.stickerIcon.setVisibility(unfoldVisibility);
            this.spacer.setVisibility(shortDividerVisibility);
            // The sticker view is tagged with the Sticker object, not the Comment model.
            this.stickerImage.setTag(viewModelSticker);
            this.stickerImage.setVisibility(stickerVisibility);
            com.naver.vapp.ui.comment.StickerImageView.bindStickerUrl(this.stickerImage, viewModelStickerUrl, viewModelStickerAnimated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, viewModelReactionText);
            this.replyCountText.setVisibility(reactionTextVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            this.bottomDivider.setVisibility(upDividerVisibility);
        }
        // Listeners never change after construction, so they are attached only on the
        // full-invalidate pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.likeView.setOnClickListener(mCallback5);
            this.replyView.setOnClickListener(mCallback4);
            this.headerLayout.setOnClickListener(mCallback6);
            this.dateText.setOnClickListener(mCallback1);
            this.stickerIcon.setOnClickListener(mCallback2);
            this.replyCountText.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the OnClickListener objects built in the constructor: 1 created-at,
        // 2 unfold, 3 reaction, 4 reply, 5 like, 6 menu. A click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEditClick();
                }
                break;
            }
            case 2: {
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBlindClick();
                }
                break;
            }
            case 3: {
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onReplyClick();
                }
                break;
            }
            case 4: {
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onReportClick();
                }
                break;
            }
            case 5: {
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAuthorClick();
                }
                break;
            }
            case 6: {
                tv.vlive.ui.viewmodel.CommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLikeClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
