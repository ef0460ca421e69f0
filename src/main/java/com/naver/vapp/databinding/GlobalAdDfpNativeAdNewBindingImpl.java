/*
 * Binding for the DFP native-ad row, for which mapBindings fills one slot: the root FrameLayout.
 * setNativeAdDisplay can be called directly or through setVariable with BR.nativeAdDisplay. It
 * stores the value, raises flag 0x1, notifies property listeners and requests a rebind.
 * executeBindings then clears the flags. All flag access is synchronized on the instance.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the DFP native-ad row. Ads get a plain stand-in in this build: the row keeps the
 * NativeAdDisplay it is given and shows no ad content, so nothing is drawn from it.
 */
public class GlobalAdDfpNativeAdNewBindingImpl extends GlobalAdDfpNativeAdNewBinding {

    /**
     * Both tables are null because nothing is included and no view is looked up by id, so
     * mapBindings fills only slot 0 with the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GlobalAdDfpNativeAdNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GlobalAdDfpNativeAdNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root after lookup; setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit; assigning it replaces pending bits, including the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the stored value alone; a value that is not a
        // NativeAdDisplay throws ClassCastException.
        if (com.naver.vapp.BR.nativeAdDisplay == variableId) {
            setNativeAdDisplay((com.naver.vapp.ui.gfp.NativeAdDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNativeAdDisplay(@Nullable com.naver.vapp.ui.gfp.NativeAdDisplay NativeAdDisplay) {
        this.mNativeAdDisplay = NativeAdDisplay;
        synchronized(this) {
            // OR keeps the catch-all bit if an invalidateAll has not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.nativeAdDisplay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings false until the next setter or invalidateAll
        // call.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAdDisplay
        flag 1 (0x2L): null
    flag mapping end*/
}
