package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * No variables, so binding just resets the dirty flag.
 */
public class StubStoreListBindingImpl
extends StubStoreListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slot 1 is the title, 2 the see-all label, 3 the list; the constructor casts by these
        // numbers.
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.tv_see_all, 2);
        sViewsWithIds.put(R.id.rv_channel_stores, 3);
    }

    public StubStoreListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 4 holds the root at slot 0 plus three views.
        this(dataBindingComponent, view, StubStoreListBindingImpl.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private StubStoreListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 goes first because the parent takes the list before the two labels.
        super(dataBindingComponent, view, 0, (RecyclerView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag so the binding tag can replace it.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Starts dirty to force one binding pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; only clears the flag.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            long clean = 0L;
            boolean pending = dirtyFlags != clean;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero signals pending work.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }
}
