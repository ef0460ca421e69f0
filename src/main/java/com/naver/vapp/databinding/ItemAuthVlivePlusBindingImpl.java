package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.ui.widget.ProductListDialog;

public class ItemAuthVlivePlusBindingImpl extends ItemAuthVlivePlusBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    // click listener set on the root layout
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /* dirty flags
        flag 0 (0x1L): authVideo
        flag 1 (0x2L): productListDialog
        flag 2 (0x4L): invalidateAll
    */
    private long mDirtyFlags = -1L;

    public ItemAuthVlivePlusBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Three views are mapped: the root at index 0, the name text at 1 and the selector image
        // at 2, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAuthVlivePlusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller knows this layout does not declare them.
        if (com.naver.vapp.BR.authVideo == variableId) {
            setAuthVideo((AuthVideo) variable);
        } else if (com.naver.vapp.BR.productListDialog == variableId) {
            setProductListDialog((ProductListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAuthVideo(@Nullable AuthVideo authVideo) {
        this.mAuthVideo = authVideo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The id passed here must match the one setVariable accepts for authVideo, 58.
        notifyPropertyChanged(com.naver.vapp.BR.authVideo);
        super.requestRebind();
    }

    @Override
    public void setProductListDialog(@Nullable ProductListDialog productListDialog) {
        this.mProductListDialog = productListDialog;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.productListDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a setter racing with this pass marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthVideo authVideo = mAuthVideo;
        java.lang.String authVideoName = null;

        // Bits 0x1 (authVideo) and 0x4 (invalidateAll) both force the name and selection state to
        // be recomputed; a change only to productListDialog (0x2) touches no view here.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null authVideo leaves authVideoName null, so the name text is cleared rather
                // than kept from the previous item.
                if (authVideo != null) {
                    // read authVideo.name
                    authVideoName = authVideo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ProductListDialog.setSelected(this.imageView, authVideo);
            TextViewBindingAdapter.setText(this.labelView, authVideoName);
            ProductListDialog.setSelectedColor(this.labelView, authVideo);
        }
        // The root click listener is attached only on a full invalidate, since mCallback2 is final
        // and never needs rebinding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // authVideo
        AuthVideo authVideo = mAuthVideo;
        // productListDialog != null
        boolean productListDialogJavaLangObjectNull;
        // productListDialog
        ProductListDialog productListDialog = mProductListDialog;


        // Clicks before a dialog is set are dropped; authVideo itself may still be null when
        // passed on.
        productListDialogJavaLangObjectNull = (productListDialog) != (null);
        if (productListDialogJavaLangObjectNull) {

            productListDialog.onProductSelected(authVideo);
        }
    }
}
