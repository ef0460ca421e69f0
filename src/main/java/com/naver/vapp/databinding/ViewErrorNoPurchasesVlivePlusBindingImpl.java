package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesVlivePlusViewModel;

/**
 * VLIVE+ variant; a click on titleView asks the bound fragment to open the VLIVE+ tab.
 */
public class ViewErrorNoPurchasesVlivePlusBindingImpl extends ViewErrorNoPurchasesVlivePlusBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ViewErrorNoPurchasesVlivePlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: root at 0, description at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewErrorNoPurchasesVlivePlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Removing the mapping tags prevents these views from being mistaken for unbound roots.
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // The first bind attaches the click listener even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone reattaches the listener and also matches mask 0x5, so the texts
                // refresh.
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
        // Ids BR.viewModel and BR.fragment must stay in step with the notifyPropertyChanged calls below.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((NoPurchasesVlivePlusViewModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((PurchasesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoPurchasesVlivePlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Dirtying the viewModel rebinds the texts but not the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable PurchasesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is used only in the click callback, so no view is updated for this
            // flag.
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
            // The flags are swapped under the lock so updates made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        NoPurchasesVlivePlusViewModel viewModel = mViewModel;
        java.lang.String viewModelEmptyMessage = null;

        // Both strings are reloaded on a viewModel change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null viewModel yields null texts, which clears both views.
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.emptyMessage
                    viewModelEmptyMessage = viewModel.getEmptyMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelEmptyMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks are ignored while no fragment is bound.
        PurchasesFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openVlivePlusTab();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
