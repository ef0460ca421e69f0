package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback listener so that one click handler can send clicks to
 * _internalCallbackOnClick by source id.
 */
public class ViewErrorNoPurchaesMembershipBindingImpl extends ViewErrorNoPurchaesMembershipBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is reached through a binding expression, not through an id.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ViewErrorNoPurchaesMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, descriptionText 1, titleText 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewErrorNoPurchaesMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags marks these views as bound.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is set, because the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "no variable" flag. The first pass attaches the listener and, because
                // 0x4 is inside 0x5, also sets the texts.
                mDirtyFlags = 0x4L;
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
        // BR.viewModel and BR.fragment are the generated ids for viewModel and fragment; the same ids are passed to
        // notifyPropertyChanged in the setters.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesMembershipViewModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment) variable);
        }
        else {
            // Any other id is refused, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesMembershipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the text bindings dirty, because bit 0x1 is inside mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is not checked in executeBindings; the fragment is read when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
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
            // The flags are copied and cleared under the lock, so a change made during the binding
            // pass sets new flags and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesMembershipViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelEmptyMessage = null;

        // 0x5 means the viewModel changed (0x1) or the pass is a full one (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null viewModel both texts stay null, so the views are set to empty text.
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.emptyMessage
                    viewModelEmptyMessage = viewModel.getEmptyMessage();
                }
        }
        // The listener is attached only on a full pass; later viewModel changes leave it alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelEmptyMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.openFanshipTab();
        }
    }
}
// flag mapping
//         flag 0 (0x1L): viewModel
//         flag 1 (0x2L): fragment
//         flag 2 (0x4L): null
// flag mapping end
