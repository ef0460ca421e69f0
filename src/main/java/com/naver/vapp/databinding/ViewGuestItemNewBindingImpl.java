package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * The "new" item binding declares no variables, so executeBindings only clears the dirty state.
 */
public class ViewGuestItemNewBindingImpl extends ViewGuestItemNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ViewGuestItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, and 1 to 3 are the image and the two line
        // views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags here is what lets hasPendingBindings return false after the first
            // pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ViewGuestItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot indexes in the static table; changing one without the other
        // breaks construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (View) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id maps to the slot index passed to the superclass constructor, in the order image,
        // left line, right line.
        sViewsWithIds.put(R.id.Aq, 1);
        sViewsWithIds.put(R.id.Vw, 2);
        sViewsWithIds.put(R.id.Ww, 3);
    }
}
