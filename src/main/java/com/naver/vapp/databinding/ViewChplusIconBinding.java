package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Binding for an icon row; it stores an icon variable, but no view reads it.
 */
public class ViewChplusIconBinding extends ViewDataBinding {
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Stored only; no expression uses it, so setting it triggers no rebind.
     */
    @Nullable
    private ChannelplusDetailFragment.Icon mIcon;
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public void setIcon(@Nullable final ChannelplusDetailFragment.Icon Icon) {
        // Sets no dirty bit and requests no rebind, because nothing is bound to the icon.
        this.mIcon = Icon;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Icon uses id 36, the same id the other bindings use for product; each binding interprets
        // it by its own variables.
        if (36 == variableId) {
            this.setIcon((ChannelplusDetailFragment.Icon)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ViewChplusIconBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Only the root slot exists; there are no ids to map.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, ViewChplusIconBinding.sIncludes, ViewChplusIconBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; it just makes hasPendingBindings true until the next pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are only cleared, since there is nothing to apply to the views.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
