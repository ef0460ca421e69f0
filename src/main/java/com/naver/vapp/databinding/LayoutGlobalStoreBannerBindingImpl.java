package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

public class LayoutGlobalStoreBannerBindingImpl extends LayoutGlobalStoreBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set so the first pass runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Slot numbers here decide the constructor argument order; the current-page view is slot 2
        // and the slash slot 3.
        sViewsWithIds.put(R.id.T4, 1);
        sViewsWithIds.put(R.id.Nn, 2);
        sViewsWithIds.put(R.id.Mn, 3);
        sViewsWithIds.put(R.id.On, 4);
        sViewsWithIds.put(R.id.so, 5);
    }

    public LayoutGlobalStoreBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutGlobalStoreBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of casts follows the superclass parameters, not the slot numbers; swapping
        // them would bind the wrong TextViews.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (Group) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since there are no variables to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything, so setting a variable has no effect.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; this only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
