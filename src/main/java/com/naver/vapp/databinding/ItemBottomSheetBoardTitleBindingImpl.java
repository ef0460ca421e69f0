package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * With no variables, a rebind has nothing to compute and only clears the dirty state.
 */
public class ItemBottomSheetBoardTitleBindingImpl extends ItemBottomSheetBoardTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts fully dirty so the first pending-bindings check reports work until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The numbers are slots in the bindings array; slot 0 is left for the root layout.
        viewIndices.put(R.id.AQ, 1);
        viewIndices.put(R.id.s00, 2);
    }

    public ItemBottomSheetBoardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root plus the two indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, since the layout declares none.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemBottomSheetBoardTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots match viewIndices: 1 is the Space, 2 the title text.
        super(bindingComponent, root, 0, (Space) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag drops the layout marker so it is not mistaken for a binding tag later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }
}
