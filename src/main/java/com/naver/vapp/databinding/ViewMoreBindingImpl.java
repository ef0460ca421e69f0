package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.ui.common.More;

/**
 * Binds one variable, a More, onto a root RelativeLayout whose background color comes from it.
 */
public class ViewMoreBindingImpl extends ViewMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit 0: the More variable changed, bit 1: a full rebind was requested
    private long mDirtyFlags = -1L;

    public ViewMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds one bound view, so the bindings array has length 1 and index 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Forces the first executeBindings to apply every expression even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void setMore(@Nullable More More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 96 is the generated id of the More variable; setVariable checks the same id.
        notifyPropertyChanged(com.naver.vapp.BR.more);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock so a change arriving during binding queues
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        More more = mMore;
        // With a null More the background color stays 0, which is still passed to the adapter
        // below.
        int more_backgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (more != null) {
                // read more.backgroundColor
                more_backgroundColor = more.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.vapp.ui.common.More.setMoreBackgroundColor(this.mboundView0, more_backgroundColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.more == variableId) {
            // A variable of the wrong type fails here with a ClassCastException rather than
            // returning false.
            setMore((More) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
