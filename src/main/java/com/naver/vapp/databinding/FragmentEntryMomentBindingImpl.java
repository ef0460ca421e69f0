package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEntryMomentBindingImpl extends FragmentEntryMomentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager has an id; the frame in slot 1 is found through its binding tag, which is
        // cleared in the constructor.
        sViewsWithIds.put(com.naver.vapp.R.id.Zz, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentEntryMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEntryMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This frame is tagged because the insets adapter binds to it.
        this.momentEntryMoreLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial flag 0x2 is what makes executeBindings apply the insets on the first
                // pass.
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
            // BR.windowInsets is the variable id of windowInsets
            if (com.naver.vapp.BR.windowInsets == variableId) {
                setWindowInsets((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWindowInsets(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo WindowInsets) {
        // Setting this flags nothing dirty and requests no rebind, so the stored insets never
        // reach the views.
        this.mWindowInsets = WindowInsets;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // execution schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A constant argument of 16 is passed no matter what mWindowInsets holds; this runs
            // only after invalidateAll.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsets(this.momentEntryMoreLayout, 16);
        }
    }
}
