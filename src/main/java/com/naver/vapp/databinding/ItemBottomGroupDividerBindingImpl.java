package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Divider binding with no expressions; darkMode is stored but never drawn.
 */
public class ItemBottomGroupDividerBindingImpl extends ItemBottomGroupDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemBottomGroupDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view (slot 0) is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBottomGroupDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.darkMode == variableId) {
            setDarkMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkMode(@Nullable java.lang.Boolean DarkMode) {
        // Does not mark dirty or request a rebind, since no view depends on darkMode.
        this.mDarkMode = DarkMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so this only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
