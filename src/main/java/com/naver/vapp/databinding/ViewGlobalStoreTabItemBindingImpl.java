package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.FanshipTabLayout;

/**
 * No variables are declared, so binding only tracks and clears the dirty flag.
 */
public class ViewGlobalStoreTabItemBindingImpl extends ViewGlobalStoreTabItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * -1 keeps every bit dirty until the first executeBindings run.
     */
    private long dirtyFlags = -1L;

    public ViewGlobalStoreTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One view is collected: the tab layout at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts every variable id while storing none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no view state to update, so executing only clears pending bindings.
            this.dirtyFlags = 0L;
        }
    }

    private ViewGlobalStoreTabItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (FanshipTabLayout)objects[0]);
        // Removing the binding tag prevents the tab layout from being matched as a bound view
        // again.
        this.tabLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
