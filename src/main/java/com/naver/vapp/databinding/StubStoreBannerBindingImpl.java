package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioRecyclerView;
import com.naver.vapp.ui.globaltab.more.store.customview.StorePagesView;

/**
 * Static layout with no variables; binding work is limited to the dirty flag.
 */
public class StubStoreBannerBindingImpl
extends StubStoreBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Indices 1 to 3 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.pages_view, 2);
        sViewsWithIds.put(R.id.view_block, 3);
    }

    public StubStoreBannerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 4 covers the root plus three id'd views.
        this(dataBindingComponent, view, StubStoreBannerBindingImpl.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private StubStoreBannerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (StorePagesView)bindings[2], (RatioRecyclerView)bindings[1], (View)bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Removes the layout tag before the root is tagged with this binding.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Marks dirty so one initial executeBindings pass runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            long clean = 0L;
            boolean pending = dirtyFlags != clean;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though no variable exists.
        return true;
    }
}
