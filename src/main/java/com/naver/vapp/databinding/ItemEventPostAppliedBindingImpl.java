package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener callback so that clicks on mboundView5 reach the view model
 * through source id 1.
 */
public class ItemEventPostAppliedBindingImpl extends ItemEventPostAppliedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ItemEventPostAppliedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 bound views, indices 0 to 7; the constructor takes its view references from
        // these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEventPostAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the array indices matches the super constructor parameters, so
        // btnApplyCancel is slot 6 and tvName is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnApplyCancel.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAppliedTime.setTag(null);
        this.tvBody.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag that reattaches the click listener; setViewModel sets bit
                // 0 only.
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
        // Id 142 is the only variable accepted; any other id returns false and leaves the state as
        // it is.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.post.event.FanshipEventPostAppliedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.post.event.FanshipEventPostAppliedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
        boolean viewModelIsApplyCancelable = false;
        java.lang.String viewModelProfileImageUrl = null;
        java.lang.String viewModelApplyTimeText = null;
        boolean viewModelIsWinResultKnown = false;
        java.lang.String viewModelGetWinStatusString = null;
        java.lang.String viewModelGetApplyStatusString = null;
        java.lang.String viewModelNickname2 = null;
        com.naver.vapp.ui.post.event.FanshipEventPostAppliedItem viewModel = mViewModel;
        int viewModelGetApplyStatusStringRes = 0;
        int viewModelGetWinStatusStringRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    // read viewModel.isApplyCancelable()
                    viewModelIsApplyCancelable = viewModel.isResultVisible();
                    // read viewModel.applyTimeText
                    viewModelApplyTimeText = viewModel.getApplyTimeText();
                    // read viewModel.winStatusStringRes
                    viewModelGetWinStatusStringRes = viewModel.getWinStatusStringRes();
                    // read viewModel.isWinResultKnown()
                    viewModelIsWinResultKnown = viewModel.isWinResultKnown();
                    // read viewModel.getApplyStatusStringRes()
                    viewModelGetApplyStatusStringRes = viewModel.getApplyStatusStringRes();
                    // read viewModel.nickname2
                    viewModelNickname2 = viewModel.getNickname2();
                }
                // This runs even when viewModel is null, resolving resource id 0; for that reason
                // it stays inside the 0x3 block.
                viewModelGetWinStatusString = getRoot().getContext().getString(viewModelGetWinStatusStringRes);
                viewModelGetApplyStatusString = getRoot().getContext().getString(viewModelGetApplyStatusStringRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Although the button is named for cancelling, it shows the win-status string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnApplyCancel, viewModelGetWinStatusString);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.imgProfile, viewModelProfileImageUrl);
            // The cancel container and the result icon are shown or hidden separately; with a null
            // model both flags are false.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView5, viewModelIsApplyCancelable);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mboundView7, viewModelIsWinResultKnown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppliedTime, viewModelApplyTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, viewModelGetApplyStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickname2);
        }
        // The listener is attached only on a full invalidate, because it does not depend on the
        // model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.post.event.FanshipEventPostAppliedItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read into a local once, so the null check and the call act on the same
        // instance even if it is swapped mid-click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResultClicked();
        }
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
}
