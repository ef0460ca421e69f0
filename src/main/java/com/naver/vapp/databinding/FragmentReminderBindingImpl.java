package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding with no variables; the root LinearLayout is held privately and not exposed.
 */
public class FragmentReminderBindingImpl extends FragmentReminderBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 4 here decide which bindings index becomes each public field in the
        // constructor below.
        sViewsWithIds.put(R.id.GF, 1);
        sViewsWithIds.put(R.id.S6, 2);
        sViewsWithIds.put(R.id.U30, 3);
        sViewsWithIds.put(R.id.TM, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public FragmentReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id-to-slot table above; swapping them fails the casts or wires
        // the wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Root sits at slot 0 because mapBindings stores the tagged root first.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first frame runs one binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so callers cannot detect a mistyped variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
