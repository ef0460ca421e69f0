package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.channeltab.celebstore.StoreTouchDistributor;

/**
 * This layout declares no variables, so there is nothing to bind beyond clearing dirty state.
 */
public class ViewGlobalStoreItemTouchDistributorBindingImpl extends ViewGlobalStoreItemTouchDistributorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings call.
     */
    private long dirtyFlags = -1L;

    public ViewGlobalStoreItemTouchDistributorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One view is collected from the layout: the touch distributor at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; setting it marks a full rebind.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though no variable exists, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to push into views; only the pending state is cleared so hasPendingBindings
            // turns false.
            this.dirtyFlags = 0L;
        }
    }

    private ViewGlobalStoreItemTouchDistributorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (StoreTouchDistributor)objects[0]);
        // Clears the data-binding tag so the view is not mistaken for a bound view later.
        this.touchDistributor.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
