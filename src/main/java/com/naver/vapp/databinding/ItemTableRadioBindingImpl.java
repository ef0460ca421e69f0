package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds title (0x1) and selected (0x2); 0x4 forces a full rebind, and 0x8/0x10 only record which
 * visibility branch was chosen.
 */
public class ItemTableRadioBindingImpl extends ItemTableRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ItemTableRadioBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 3 slots: 0 root, 1 title text, 2 marker image.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private ItemTableRadioBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 0x5 and 0x6, so both views are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids: 132 title, BR.selected selected; others return false.
        if (132 == variableId) {
            setTitle((String) variable);
        } else if (com.naver.vapp.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selected);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean selected = this.selected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int viewVISIBLEViewINVISIBLE = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null selected unboxes to false, so the marker becomes INVISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding
                    .safeUnbox(selected);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        // Bits 0x10 and 0x8 are set on the local copy only and are not tested
                        // again in this method.
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    viewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so the row layout does
                    // not shift.
                    viewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
        }
        // 0x5 = title bit plus invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0x6 = selected bit plus invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(viewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.INVISIBLE
        flag 4 (0x10L): android.view.View.VISIBLE
    flag mapping end*/
}
