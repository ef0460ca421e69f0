/*
 * Binds a layout with a LinearLayout root and three LinearLayouts found by id, and holds two
 * variables: a fragment and a UkeBinder. Callers set them through setVariable or the typed
 * setters. Each setter stores the value, ORs its dirty bit, notifies property listeners and
 * schedules a rebind. executeBindings then takes and clears the bits without writing to any view.
 * The constructor's invalidateAll sets all three bits, so the first pass runs.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.BR;
import com.naver.vapp.R;

public class ViewProductDescriptionBindingImpl extends ViewProductDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 stays the root, which is
        // found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_key_layout, 1);
        sViewsWithIds.put(R.id.detail_value_layout, 2);
        sViewsWithIds.put(R.id.folding_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewProductDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewProductDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing observable is watched. Slots 1 to 3 go to the
        // base class in the id order above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 = fragment (0x1) | ukeBinder (0x2) | full invalidation (0x4).
                mDirtyFlags = 0x7L;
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
        // A value of the wrong type for a known id fails the cast with ClassCastException instead
        // of returning false.
        if (BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment) variable);
        }
        else if (BR.ukeBinder == variableId) {
            setUkeBinder((com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductDescriptionUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment Fragment) {
        this.fragment = Fragment;
        // The lock keeps this OR from racing the read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setUkeBinder(@Nullable com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductDescriptionUkeBinder UkeBinder) {
        this.ukeBinder = UkeBinder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ukeBinder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock. A setter that runs afterwards sets its bit again and
        // requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): ukeBinder
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
