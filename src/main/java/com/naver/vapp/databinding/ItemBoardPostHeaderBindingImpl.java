package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Implements the header binding; click callbacks are forwarded to the view model by source id.
 */
public class ItemBoardPostHeaderBindingImpl extends ItemBoardPostHeaderBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // detail_layout has an id but no binding expressions, so it is placed at index 8 through
        // this map.
        sViewsWithIds.put(R.id.detail_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;

    public ItemBoardPostHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, 1 to 7 the bound views, 8 the detail layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.moreImage.setTag(null);
        this.profileImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boardNameText.setTag(null);
        this.fanshipBadgeText.setTag(null);
        this.nameText.setTag(null);
        this.starHideText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        profileClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        moreClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        nameClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        // Called after the listeners are built because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that attaches click listeners, so it is needed at least
                // once.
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
        // 142 is the view model variable id, also passed to notifyPropertyChanged.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent ViewModel) {
        // Registration under local id 0 makes model property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent ViewModel, int fieldId) {
        switch (fieldId) {
            // Any change to fieldId 0 rebinds every header view; other property ids are ignored.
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
            // Cleared under the lock so changes during binding schedule another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field declaration
            com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent viewModel = this.viewModel;
            java.lang.String nameText = null;
            java.lang.String profileImageUrl = null;
            boolean more = false;
            com.naver.vapp.model.vfan.post.OfficialProfileType profile = null;
            boolean viewModelIBoardTitleVisibility = false;
            android.graphics.drawable.Drawable viewModelBadgeDrawable = null;
            long timeText = 0;
            java.lang.String viewModelBoardTitle = null;
            boolean viewModelStarHideVisible = false;
            boolean viewModelBadgeHighlighted = false;
            boolean viewModelFanshipBadgeVisibility = false;
            java.lang.String viewModelBadgeName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // value assignment
            if (viewModel != null) {
                timeText = viewModel.getCreatedAt();
                viewModelStarHideVisible = viewModel.isHiddenFromStar();
                viewModelBadgeHighlighted = viewModel.isPremiumBadge();
                profile = viewModel.getOfficialProfileType();
                profileImageUrl = viewModel.getProfileImageUrl();
                viewModelIBoardTitleVisibility = viewModel.isBoardTitleVisible();
                viewModelBadgeName = viewModel.getBadgeName();
                viewModelFanshipBadgeVisibility = viewModel.shouldShowBadge();
                viewModelBoardTitle = viewModel.getBoardTitle();
                more = viewModel.isNotBlinded();
                nameText = viewModel.getNickname();
            }
            // Records which badge branch was taken; nothing in this method reads these flags
            // afterwards.
            dirtyFlags |= viewModelBadgeHighlighted ? 0x8L : 0x4L;
            // badge background depends on the highlight state
            if (viewModelBadgeHighlighted) {
                viewModelBadgeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fanshipBadgeText.getContext(), R.drawable.bg_badge_highlighted);
            } else {
                viewModelBadgeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fanshipBadgeText.getContext(), R.drawable.bg_badge_default);
            }
        }

        // Listeners are set only on full invalidation since they read the model at click time and
        // never need rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.moreImage.setOnClickListener(moreClickListener);
            this.profileImage.setOnClickListener(profileClickListener);
            this.nameText.setOnClickListener(nameClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.moreImage, more);
            this.profileImage.setOfficialProfileType(profile);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, profileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardNameText, viewModelBoardTitle);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.boardNameText, viewModelIBoardTitleVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fanshipBadgeText, viewModelBadgeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanshipBadgeText, viewModelBadgeName);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.fanshipBadgeText, viewModelFanshipBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.starHideText, viewModelStarHideVisible);
            // The raw time value is formatted into text by Converter.bindTextPostTime.
            com.naver.vapp.base.bindingadapter.Converter.bindTextPostTime(this.timeText, timeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                if(viewModel != null) {
                    viewModel.emitProfileClick();
                }
                break;
            }
            // Tapping the name does the same as tapping the profile image.
            case 2: {
                if(viewModel != null) {
                    viewModel.emitProfileClick();
                }
                break;
            }
            case 3: {
                if(viewModel != null) {
                    viewModel.emitMenuClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewModel badge not highlighted
        flag 3 (0x8L): ViewModel badge highlighted
    flag mapping end*/
}
