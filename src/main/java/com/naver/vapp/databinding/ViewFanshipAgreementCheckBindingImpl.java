package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click listener so the root click is forwarded to the view model read at
 * click time.
 */
public class ViewFanshipAgreementCheckBindingImpl extends ViewFanshipAgreementCheckBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: views are located by their binding tags, giving slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewFanshipAgreementCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFanshipAgreementCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.agreementType.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and reused across rebinds, so the listener instance never
        // changes.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it also satisfies the 0x3 mask, so texts are rebound
                // along with the click listener.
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
        // 142 is the id this layout uses for its viewModel variable; any other id is reported as
        // not set.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.successive.uke.AgreementUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.successive.uke.AgreementUkeBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full rebind; 0x1 alone refreshes texts but not the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifying after the flag update lets observers see a consistent pending state.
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
            // Copy and clear under the lock so a change made during binding raises a new flag
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgreedDateText = null;
        com.naver.vapp.ui.successive.uke.AgreementUkeBinder viewModel = mViewModel;
        java.lang.String viewModelAgreementTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both texts stay null and are written as empty.
                if (viewModel != null) {
                    viewModelAgreedDateText = viewModel.getAgreedDateText();
                    viewModelAgreementTypeName = viewModel.getAgreementTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementType, viewModelAgreementTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelAgreedDateText);
        }
        // Attached only on a full rebind because mCallback1 never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.successive.uke.AgreementUkeBinder viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The view model is reread on every click, so a click after it was cleared is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAgreementClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 viewModel changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
