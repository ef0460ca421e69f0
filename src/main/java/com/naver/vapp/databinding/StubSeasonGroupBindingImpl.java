/*
 * Concrete binding for stub_season_group. The constructor finds the root FrameLayout and the
 * RecyclerView, hands the list to the superclass, attaches itself to the root and marks itself
 * dirty. After that, invalidateAll and executeBindings just set and clear one flag.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Layout has no variables or expressions, so binding only clears the dirty flag.
 */
public class StubSeasonGroupBindingImpl extends StubSeasonGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so hasPendingBindings answers true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // The RecyclerView goes to slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public StubSeasonGroupBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 2 covers the root plus the one id'd view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private StubSeasonGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[1] is the list registered at slot 1 in the static block.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The answer turns false only after executeBindings has zeroed the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, but the value is not stored anywhere.
        return true;
    }
}
