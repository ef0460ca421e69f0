package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implementation that stores the view model but binds no expression from it.
 */
public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the coordinator root; ids use slots 1 to 6, matching the count 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.JK, 1);
        sViewsWithIds.put(R.id.pL, 2);
        sViewsWithIds.put(R.id.oh, 3);
        sViewsWithIds.put(R.id.Ix, 4);
        sViewsWithIds.put(R.id.D3, 5);
        sViewsWithIds.put(R.id.ZX, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.upcoming_button, 8);
        sViewsWithIds.put(R.id.search_button, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.naver.vapp.base.widget.GlobalTitleBarView) bindings[6]
            , (tv.vlive.ui.widget.PullToRefreshLayout) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the "null" full-refresh flag (0x2); the viewModel flag (0x1) is never set
                // here.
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
        // Id 142 is viewModel, the same id the delivery binding uses.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.discover.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.discover.DiscoverViewModel ViewModel) {
        // Only stores the reference; there is no dirty flag, notification or rebind, since no view
        // reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bindings to run; this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
