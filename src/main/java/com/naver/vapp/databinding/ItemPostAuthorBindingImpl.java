package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click Listener so all three clickable views route through
 * _internalCallbackOnClick, told apart by source id.
 */
public class ItemPostAuthorBindingImpl extends ItemPostAuthorBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has an id but no expression, so it takes the slot after the seven bound
        // views.
        sViewsWithIds.put(com.naver.vapp.R.id.W4, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemPostAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPostAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 tracks the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[7]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnTranslate.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.authorName.setTag(null);
        this.authorVNumber.setTag(null);
        this.createdTime.setTag(null);
        this.fanshipBadge.setTag(null);
        this.modified.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 must match the cases in _internalCallbackOnClick.
        mCallback12 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also controls attaching the click listeners, so only a full invalidate
                // attaches them.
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.post.base.PostAuthorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.base.PostAuthorItemViewModel ViewModel) {
        // Swaps the observed object in slot 0, so changes to the new view model raise
        // onFieldChange and changes to the old one no longer do.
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
                return onChangeViewModel((com.naver.vapp.ui.post.base.PostAuthorItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.naver.vapp.ui.post.base.PostAuthorItemViewModel Model, int fieldId) {
        // fieldId 0 is the catch-all "everything changed" id, so only a whole-object notification
        // triggers a rebind; other single-property ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1: profile image, 2: author name, 3: translate button
        switch (sourceId) {
            case 1: {
                com.naver.vapp.ui.post.base.PostAuthorItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives after the view model is set to null is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProfileClick();
                }
                break;
            }
            // Tapping the author name runs the same onProfileClick as tapping the image.
            case 2: {
                com.naver.vapp.ui.post.base.PostAuthorItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProfileClick();
                }
                break;
            }
            case 3: {
                com.naver.vapp.ui.post.base.PostAuthorItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTranslateClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorVNumber = null;
        long viewModelCreatedAt = 0L;
        com.naver.vapp.model.vfan.post.OfficialProfileType viewModelOfficialProfileType = null;
        java.lang.String createdTimeText = null;
        android.graphics.drawable.Drawable fanshipBadgeBackground = null;
        boolean viewModelTranslateVisible = false;
        boolean viewModelTranslateActivated = false;
        java.lang.String viewModelAuthorName = null;
        boolean viewModelFanshipBadgeActive = false;
        java.lang.String viewModelProfileImageUrl = null;
        com.naver.vapp.ui.post.base.PostAuthorItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelFanshipBadgeText = null;
        boolean viewModelFanshipBadgeVisible = false;
        boolean viewModelModifiedVisible = false;
        boolean viewModelIsAuthorVNumberVisible = false;

        // With a null view model, createdAt stays 0 and is still formatted below, and the inactive
        // badge drawable k2 is chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelAuthorVNumber = viewModel.getOriginVidLabel();
                    viewModelTranslateActivated = viewModel.isTranslatedShowing();
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    viewModelTranslateVisible = viewModel.isTranslationAvailable();
                    viewModelAuthorName = viewModel.getAuthorName();
                    viewModelFanshipBadgeActive = viewModel.isPremiumBadge();
                    viewModelOfficialProfileType = viewModel.getOfficialProfileType();
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    viewModelFanshipBadgeVisible = viewModel.getHasBadgeName();
                    viewModelFanshipBadgeText = viewModel.getBadgeName();
                    viewModelModifiedVisible = viewModel.isOfficialBadgeShown();
                    viewModelIsAuthorVNumberVisible = viewModel.isOriginVidOfficial();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelFanshipBadgeActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Uses the root's context so the relative time text follows the current locale and
                // resources.
                createdTimeText = com.naver.vapp.base.AppTimeUtils.formatRelativeTime(getRoot().getContext(), viewModelCreatedAt);
                fanshipBadgeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(fanshipBadge.getContext(), viewModelFanshipBadgeActive ? com.naver.vapp.R.drawable.B2 : com.naver.vapp.R.drawable.k2);
        }
        // Listeners are set only on a full rebind, because the callback objects are fixed for the
        // life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnTranslate.setOnClickListener(mCallback14);
            this.imgProfile.setOnClickListener(mCallback12);
            this.authorName.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setActivated exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.btnTranslate.setActivated(viewModelTranslateActivated);
            }
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.btnTranslate, viewModelTranslateVisible);
            this.imgProfile.setOfficialProfileType(viewModelOfficialProfileType);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.imgProfile, viewModelProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorVNumber, viewModelAuthorVNumber);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.authorVNumber, viewModelIsAuthorVNumberVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdTime, createdTimeText);
            // The background is set before the text and visibility so the badge never shows with
            // the old background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fanshipBadge, fanshipBadgeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanshipBadge, viewModelFanshipBadgeText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.fanshipBadge, viewModelFanshipBadgeVisible);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.modified, viewModelModifiedVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
