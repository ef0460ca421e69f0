package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * This layout declares no variables, so the only binding work is clearing the dirty flag; the
 * views are exposed for direct use.
 */
public class ViewErrorNoNetworkBindingImpl extends ViewErrorNoNetworkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The key ids map views onto binding slots 1 and 2; the constructor casts slot 2 to
        // AlphaPressedTextView and slot 1 to TextView, so changing these numbers breaks those
        // casts.
        sViewsWithIds.put(R.id.wg, 1);
        sViewsWithIds.put(R.id.b2, 2);
    }

    public ViewErrorNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 is the root container plus the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewErrorNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tag removes the binding marker so the view is not mistaken for a bound
        // child later.
        this.fragmentErrorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x1 is the only flag this layout uses.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply; clearing the flag is what lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
