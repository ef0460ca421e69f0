package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding holds no state; its dirty flag only marks whether a pass is due.
 */
public class ItemChannelhomeNoContentsBindingImpl extends ItemChannelhomeNoContentsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * It is null because no child view with an id is mapped; only the root is bound.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and the value is ignored.
        return true;
    }

    public ItemChannelhomeNoContentsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot is used, and it holds the root ConstraintLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewIdMap));
    }

    private ItemChannelhomeNoContentsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared so a later bind does not read it as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
