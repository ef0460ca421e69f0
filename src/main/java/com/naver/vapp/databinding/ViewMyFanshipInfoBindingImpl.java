package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMyFanshipInfoBindingImpl extends ViewMyFanshipInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is the RecyclerView and index 2 the DotsView, matching the constructor argument
        // order below.
        sViewsWithIds.put(com.naver.vapp.R.id.pL, 1);
        sViewsWithIds.put(com.naver.vapp.R.id.Gr, 2);
        sViewsWithIds.put(com.naver.vapp.R.id.tab_row, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.tab_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ViewMyFanshipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0 and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMyFanshipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.DotsView) bindings[2]
          , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and reports true although nothing is bound.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
