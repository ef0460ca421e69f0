package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.common.BoldSpace;

/**
 * Bit 0 marks the boldSpace variable, bit 1 a full invalidate; either one rebinds the height.
 */
public class AccountBlankCardBindingImpl extends AccountBlankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long dirtyFlags;

    public AccountBlankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, for the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                includedLayouts, viewIds));
    }

    private AccountBlankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Starts all dirty so the first pass binds everything.
        this.dirtyFlags = -1;

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBoldSpace(@Nullable BoldSpace boldSpace) {
        this.mBoldSpace = boldSpace;
        synchronized (this) {
            // Set under the lock because a rebind can read and clear the flags on another thread.
            dirtyFlags |= 1L;
        }
        // 18 is the boldSpace variable id, as checked in setVariable.
        super.notifyPropertyChanged(com.naver.vapp.BR.boldSpace);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every flag with the full-invalidate bit.
            dirtyFlags = 1L << 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected and reported as not set.
        if (com.naver.vapp.BR.boldSpace == variableId) {
            setBoldSpace((BoldSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step so changes made during binding are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BoldSpace boldspace = this.mBoldSpace;
        float boldSpace_Height = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

            if (boldspace != null) {
                // A null BoldSpace binds a height of 0.
                boldSpace_Height = boldspace.height;
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            Converter.bindLayoutHeight(this.mboundView0, boldSpace_Height);
        }
    }
}
