/*
 * Concrete binding for stub_taglist. The constructor maps the root LinearLayout and both tag lists
 * by id, then passes them to the superclass in the order it expects. It attaches itself to the
 * root and marks itself dirty. Binding passes afterwards only clear the one-bit flag.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Layout has no variables or expressions, so binding only clears the dirty flag.
 */
public class StubTaglistBindingImpl extends StubTaglistBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The trend list takes slot 1 and the fixed list slot 2, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.trend_tag_recycler_view, 1);
        sViewsWithIds.put(R.id.fixed_tag_recycler_view, 2);
    }

    public StubTaglistBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus the two lists.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private StubTaglistBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass wants (fixed, trend), so slot 2 is passed first and slot 1 second.
        // Swapping them would put each list in the other's field.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Turns false once executeBindings has reset the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, but the value is not kept.
        return true;
    }
}
