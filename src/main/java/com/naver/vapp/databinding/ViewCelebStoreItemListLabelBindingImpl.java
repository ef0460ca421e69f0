package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Implementation with no variables, so binding only clears the dirty flag and never touches a
 * view.
 */
public class ViewCelebStoreItemListLabelBindingImpl extends ViewCelebStoreItemListLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the bindings array; slot 0 is the root and must not be reused
        // here.
        sViewsWithIds.put(R.id.O9, 1);
        sViewsWithIds.put(R.id.i5, 2);
        sViewsWithIds.put(R.id.j5, 3);
        sViewsWithIds.put(R.id.z00, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCelebStoreItemListLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root plus the four id-mapped views; changing the map without
        // changing it breaks the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCelebStoreItemListLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the tab layout and slots 2 and 3 the two backgrounds, so the order differs
        // from the map order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.naver.vapp.base.widget.FanshipTabLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag stops the root from being treated as a binding tag later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the static-binding bit remains pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, even though this layout has no variables to receive.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; bit 0 marks the static bindings as pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
