package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldatia.vfan.feature.toolbar.VFanEndpageToolbar;
import com.naver.vapp.R;

/**
 * Binding with 3 slots and no includes: 0 is the root, 1 the toolbar, 2 the bottom line.
 */
public class VfanViewToolbarEndpageBindingImpl extends VfanViewToolbarEndpageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    /**
     * All bits are set at the start, so the binding is pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIndexMap = sViewsWithIds;
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bottom_line, 2);
    }

    public VfanViewToolbarEndpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions; executing only clears the dirty flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no include, a single bit is enough to mark a full invalidate.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;

    }

    private VfanViewToolbarEndpageBindingImpl(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 0 is passed as rootLayout.
        super(databindingComponent, root, 0, (View) bindings[2], (VFanEndpageToolbar) bindings[1], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
