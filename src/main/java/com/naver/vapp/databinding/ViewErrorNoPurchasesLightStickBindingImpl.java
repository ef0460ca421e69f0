package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the no-purchases light stick view; a click on titleView asks the bound fragment to
 * open the light stick tab.
 */
public class ViewErrorNoPurchasesLightStickBindingImpl extends ViewErrorNoPurchasesLightStickBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ViewErrorNoPurchasesLightStickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: index 0 is the root layout, 1 the description
        // and 2 the title button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewErrorNoPurchasesLightStickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags set during mapping keeps these views from being looked up again as
        // unbound layout roots.
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so the click listener gets attached even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the 0x4 flag, which attaches the listener and forces a text
                // refresh (0x4 is part of the 0x5 mask).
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
        // Variable ids BR.viewModel (viewModel) and BR.fragment (fragment) must match the ids passed to
        // notifyPropertyChanged below; any other id returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the viewModel as dirty, so the texts are rebound but the listener is not
            // reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is read only at click time, so this flag triggers no view update in
            // executeBindings.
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
            // Flags are copied and cleared under the lock so a setter running during binding
            // queues a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel viewModel = mViewModel;
        java.lang.String viewModelEmptyMessage = null;

        // Mask 0x5 covers a viewModel change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null viewModel both texts stay null and the views are cleared.
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.emptyMessage
                    viewModelEmptyMessage = viewModel.getEmptyMessage();
                }
        }
        // The listener is attached only on full invalidation because it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelEmptyMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so a click before setFragment or after it is set to
        // null does nothing.
        com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openLightStickTab();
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
