package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * Layout has no variables or expressions, so binding only clears the dirty flag.
 */
public class StubStickersBindingImpl
extends StubStickersBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Each index here is the slot in the bindings array; the constructor casts slots 1 and 2,
        // so changing one without the other breaks the casts.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.large_image_view, 2);
    }

    public StubStickersBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Array size 3 is the root at slot 0 plus the two id'd views; it must exceed the largest
        // index above.
        this(dataBindingComponent, view, StubStickersBindingImpl.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private StubStickersBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (StickerImageView)bindings[2], (RecyclerView)bindings[1]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout tag on the root so the binding can attach its own tag next.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Starts dirty so the first frame runs executeBindings once.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; only marks the binding clean.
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
            // Any nonzero value counts as pending in hasPendingBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted although none is stored.
        return true;
    }
}
