package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

public class FragmentMyLightStickBindingImpl extends FragmentMyLightStickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. Guarded by the instance lock.
     */
    private long mDirtyFlags;

    static {
        // There are 9 ids in slots 1 to 9 with the root in slot 0, which gives the array size of
        // 10 passed to mapBindings.
        sViewsWithIds.put(R.id.ZX, 1);
        sViewsWithIds.put(R.id.u4, 2);
        sViewsWithIds.put(R.id.zY, 3);
        sViewsWithIds.put(R.id.pL, 4);
        sViewsWithIds.put(R.id.Gr, 5);
        sViewsWithIds.put(R.id.Af, 6);
        sViewsWithIds.put(R.id.dZ, 7);
        sViewsWithIds.put(R.id.b0, 8);
        sViewsWithIds.put(R.id.Ix, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public FragmentMyLightStickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the highest slot index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMyLightStickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must agree with sViewsWithIds: slot 0 is containerLayout, slot 6 is
        // currentPosition, slot 7 is totalCount and slot 9 is loadingView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[6], (LinearLayout) bindings[5], (FrameLayout) bindings[9], (RecyclerView) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the initial rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
