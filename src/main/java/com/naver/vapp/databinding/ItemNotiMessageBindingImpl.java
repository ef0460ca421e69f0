package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds one notification message row; the only variable is viewModel (id 96), so every view is
 * refreshed whenever it changes.
 */
public class ItemNotiMessageBindingImpl extends ItemNotiMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids without binding tags to fixed slots in the bindings array; these slots
        // must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.V4, 8);
        sViewsWithIds.put(R.id.oq, 9);
        sViewsWithIds.put(R.id.t7, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemNotiMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are collected into an 11-slot array: tagged views fill slots 0 to 7, and the three
        // id-only views map to slots 8, 9 and 10 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNotiMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags after mapping stops these views from being matched as bound
        // views again.
        this.desc.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        this.profileImage.setTag(null);
        this.subMessage.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means "everything"; setting it replaces any pending viewModel flag
                // because a full rebind covers it anyway.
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks only viewModel as dirty; it is ORed in so a pending full invalidation
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisible = false;
        com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel viewModel = mViewModel;
        java.lang.String viewModelGetMessagePreviewUrl = null;
        boolean viewModelVisibleImageArrow = false;
        int viewModelGetTextColorRes = 0;
        java.lang.String viewModelGetChannelThumbnailUrl = null;
        java.lang.String viewModelGetCreatedDate = null;
        boolean viewModelNotVisible = false;
        boolean viewModelVisibleSubMessage = false;
        java.lang.String subMessage = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType viewModelGetChannelOfficialType = null;
        java.lang.String viewModelGetTitle = null;

        // Mask 0x3 covers both the viewModel flag and the full-invalidation flag, so either one
        // reloads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all values stay at their defaults (null text, false
                // visibility, color 0), so the row is bound empty rather than throwing.
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getHasImageUrl();
                    // read viewModel.textColorRes
                    viewModelGetTextColorRes = viewModel.getTextColorRes();
                    // read viewModel.messagePreviewUrl
                    viewModelGetMessagePreviewUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getChannelName();
                    // read viewModel.createdDate
                    viewModelGetCreatedDate = viewModel.getCreatedAtText();
                    // read viewModel.visibleSubMessage
                    viewModelVisibleSubMessage = viewModel.isGrouped();
                    // read viewModel.getSubMessage(context)
                    subMessage = viewModel.groupedText(getRoot().getContext());
                    // read viewModel.visibleImageArrow
                    viewModelVisibleImageArrow = viewModel.getHasImageUrl();
                    // read viewModel.channelThumbnailUrl
                    viewModelGetChannelThumbnailUrl = viewModel.getProfileImageUrl();
                    // read viewModel.channelOfficialType
                    viewModelGetChannelOfficialType = viewModel.getOfficialType();
                }


                // read !viewModel.visibleImageArrow
                viewModelNotVisible = !viewModelVisibleImageArrow;
        }
        // The arrow view is shown when visibleImageArrow is false, because it receives the negated
        // value; a null view model therefore shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelGetTitle);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.image, viewModelVisible);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.image, viewModelGetMessagePreviewUrl);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.mboundView2, viewModelNotVisible);
            // setStyledText receives the view model itself, which may be null, and not a value
            // read from it.
            com.naver.vapp.ui.globaltab.noti.item.NotiMessageBindViewModel.setStyledText(this.message, viewModel);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.message, viewModelGetTextColorRes);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelGetChannelThumbnailUrl);
            this.profileImage.setOfficialProfileType(viewModelGetChannelOfficialType);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.subMessage, viewModelVisibleSubMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subMessage, subMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelGetCreatedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
