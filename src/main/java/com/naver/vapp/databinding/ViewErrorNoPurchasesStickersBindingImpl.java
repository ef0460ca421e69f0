package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesStickerViewModel;

/**
 * Stickers variant; a click on titleView asks the bound fragment to open the sticker tab.
 */
public class ViewErrorNoPurchasesStickersBindingImpl extends ViewErrorNoPurchasesStickersBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ViewErrorNoPurchasesStickersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: root layout at 0, description at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewErrorNoPurchasesStickersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the mapping tags stops these views from being treated as unbound layout roots
        // later.
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces a first bind so the listener is set even with no variables yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone attaches the listener and, being inside mask 0x5, also refreshes
                // the texts.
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
        // Ids BR.viewModel and BR.fragment must match the ids sent by notifyPropertyChanged in the setters.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((NoPurchasesStickerViewModel) variable);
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
    public void setViewModel(@Nullable NoPurchasesStickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the texts depend on this flag; the listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable PurchasesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment flag triggers no view change; the fragment is only read at click time.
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
            // Flags are taken and reset atomically so a change made during binding causes another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        NoPurchasesStickerViewModel viewModel = mViewModel;
        java.lang.String viewModelEmptyMessage = null;

        // Either a new viewModel (0x1) or a full invalidation (0x4) reloads both strings.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null viewModel leaves both strings null, which clears the text views.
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
        // Null check at click time: clicks are ignored until a fragment is set.
        PurchasesFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openStickerTab();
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
