package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * The layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ItemChannelhomeNewPostBindingImpl extends ItemChannelhomeNewPostBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The value -1 sets every bit, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The view with id R.id.jY goes to slot 1 of the bindings array, which the constructor
        // reads as titleTv.
        viewIdMap.put(R.id.jY, 1);
    }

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
        // Returns true for any id, even though the layout declares no variables.
        return true;
    }

    public ItemChannelhomeNewPostBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array holds 2 slots: slot 0 is the root and slot 1 is the view with id jY.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIdMap));
    }

    private ItemChannelhomeNewPostBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared so it is not taken for a binding tag on a later bind.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
