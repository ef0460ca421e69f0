package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;

/**
 * Binding for the guest-item footer layout; it declares no variables, so the only bound value is
 * the card elevation set once per full invalidation.
 */
public class ViewGuestItemFooterBindingImpl extends ViewGuestItemFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ViewGuestItemFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root ConstraintLayout, 1 the card view, and 2 the
        // text view registered by id in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock so a concurrent invalidateAll is
            // either seen by this pass or left pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the elevation is applied on the first bind and
        // after each full invalidation, never on other passes.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(R.dimen.P0));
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

    private ViewGuestItemFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the static id table; index 2 is the text view keyed by id, and a
        // mismatch would throw a ClassCastException here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2]);
        // Clearing the tag stops a later bind from reading the layout binding tag on this view
        // again.
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start at -1 and are reset to 1 here, so the first executeBindings always runs
        // the elevation step.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.mW, 2);
    }
}
