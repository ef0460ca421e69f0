package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentEmailCheckBindingImpl extends FragmentEmailCheckBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * All bits set so the first check reports pending work.
     */
    private long dirtyFlags = -1;

    static {
        // This layout has no include, so there are no included layouts.
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tY, 1);
        sparseIntArray.put(R.id.ZX, 2);
        sparseIntArray.put(R.id.u4, 3);
        sparseIntArray.put(R.id.zY, 4);
        sparseIntArray.put(R.id.vh, 5);
        sparseIntArray.put(R.id.wh, 6);
        sparseIntArray.put(R.id.tb, 7);
        sparseIntArray.put(R.id.Np, 8);
        sparseIntArray.put(R.id.mj, 9);
        sparseIntArray.put(R.id.zj, 10);
        sparseIntArray.put(R.id.e70, 11);
        sparseIntArray.put(R.id.xh, 12);
        sparseIntArray.put(R.id.Je, 13);
        sparseIntArray.put(R.id.Ke, 14);
        sparseIntArray.put(R.id.Ix, 15);
        sparseIntArray.put(R.id.b0, 16);
    }

    public FragmentEmailCheckBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 slots: index 0 is the root and 1 to 16 come from the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions; executing only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough, as the only source of dirtiness is invalidateAll.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (localFieldCount is 0), so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, yet every variable is reported as accepted.
        return true;
    }

    private FragmentEmailCheckBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indices come from the id map order, not the field order; for example
        // accountErrorFragment is slot 16 and containerLayout slot 0.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[16], (ImageView) bindings[3], (LinearLayout) bindings[7], (RelativeLayout) bindings[0], (FrameLayout) bindings[13], (TextView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[12], (TextView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[8], (ProgressBar) bindings[15], (RelativeLayout) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4], (ImageView) bindings[11]);
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
