package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the board post footer: comment, like and play counts plus the celeb reaction image, all
 * driven by one BoardFooterComponent.
 */
public class ItemBoardPostFooterBindingImpl extends ItemBoardPostFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.naver.vapp.base.widget.celebreact.CelebListImageView celebImage;

    public ItemBoardPostFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: root at index 0, the three count texts at 1 to 3 and the celeb
        // image at 4; the casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the footer component, registered under local id 0 in
        // setFooterComponent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.celebImage = (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[4];
        this.celebImage.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvPlayCount.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame is bound even if no component is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means "bind everything"; it is assigned rather than ORed, so it
                // replaces any pending flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.footerComponent is the id used both here and in notifyPropertyChanged; any other id is rejected so
        // the caller can try other bindings.
        if (com.naver.vapp.BR.footerComponent == variableId) {
            setFooterComponent((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterComponent(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent FooterComponent) {
        // Registering under local id 0 routes the component's change events to onFieldChange;
        // passing null drops the old listener.
        updateRegistration(0, FooterComponent);
        this.mFooterComponent = FooterComponent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.footerComponent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id is ignored and reports no change.
                return onViewModelChange((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent ViewModel, int fieldId) {
        switch (fieldId) {
            // Any change to fieldId 0 reaches here, so the whole footer is rebound; other property
            // ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock so a change arriving during binding sets
            // them again and triggers another pass.
            mDirtyFlags = 0;
        }
            // field declaration
            com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent footerComponent = mFooterComponent;
            java.lang.String viewModelReactionCountText = null;
            int viewModelReactionIcon = 0;
            boolean viewModelIOfficialVideo = false;
            int viewModelPlayCountIcon = 0;
            int viewModelTextColor = 0;
            java.lang.String viewModelPlayCountText = null;
            java.lang.String viewModelCommentCountText = null;
            boolean viewModelICommentCountHidden = false;
            boolean viewModelICommentCountVisibility = false;
            boolean viewModelICelebReactVisibility = false;
            java.util.List<com.naver.vapp.model.vfan.post.StarReaction> viewModelIStarReactions = null;

        // 0x3 covers both a component change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // value assignment
            if (footerComponent != null) {
                viewModelReactionIcon = footerComponent.getEmotionIconRes();
                viewModelTextColor = footerComponent.getTextColorRes();
                viewModelReactionCountText = footerComponent.getEmotionCountText();
                viewModelCommentCountText = footerComponent.getCommentCountText();
                viewModelIOfficialVideo = footerComponent.isOfficialVideoVisible();
                viewModelPlayCountIcon = footerComponent.getPlayIconRes();
                viewModelICommentCountHidden = footerComponent.isCommentCountHidden();
                viewModelPlayCountText = footerComponent.getPlayCountText();
                viewModelIStarReactions = footerComponent.getStarReactions();
                viewModelICelebReactVisibility = footerComponent.isStarPickVisible();
            }
            // Derived after the null check, so with no component the comment count is shown
            // (hidden defaults to false).
            viewModelICommentCountVisibility = !viewModelICommentCountHidden;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.celebImage, viewModelICelebReactVisibility);
            com.naver.vapp.base.widget.celebreact.CelebListImageView.setStarReactions(this.celebImage, viewModelIStarReactions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, viewModelCommentCountText);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.tvCommentCount, viewModelTextColor);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.tvCommentCount, viewModelICommentCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, viewModelReactionCountText);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.tvLikeCount, viewModelTextColor);
            // Only the start drawable is set; zero for the other three sides leaves them empty.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCompoundDrawables(this.tvLikeCount, viewModelReactionIcon, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCount, viewModelPlayCountText);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.tvPlayCount, viewModelTextColor);
            // The play count is only visible for official videos.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.tvPlayCount, viewModelIOfficialVideo);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCompoundDrawables(this.tvPlayCount, viewModelPlayCountIcon, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FooterComponent
        flag 1 (0x2L): null
    flag mapping end*/
}
