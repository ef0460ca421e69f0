package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Implementation with one variable, viewModel, and no bound expressions.
 */
public class FragmentJustListBindingImpl extends FragmentJustListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so id slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.JK, 1);
        sViewsWithIds.put(R.id.pL, 2);
        sViewsWithIds.put(R.id.gk, 3);
        sViewsWithIds.put(R.id.Ix, 4);
        sViewsWithIds.put(R.id.D3, 5);
        sViewsWithIds.put(R.id.lY, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.header_view, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentJustListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJustListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the views at these slots; the slot order differs from the parameter
        // order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (FrameLayout) bindings[3],
            (ProgressBar) bindings[4], (SwipeRefreshLayout) bindings[1], (RecyclerView) bindings[2],
            (TitleBarView) bindings[6], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[7],
            (android.widget.TextView) bindings[8]);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root tag before storing the binding on it.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, while invalidateAll sets only that bit and the viewModel change
                // sets none.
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
        // Returns false for any variable id other than viewModel, so callers can tell an unknown
        // id.
        boolean variableSet = true;
        // 142 is the generated binding id of the viewModel variable
        if (142 == variableId) {
            // A value that is not a FollowingViewModel throws ClassCastException here.
            setViewModel((com.naver.vapp.ui.globaltab.more.following.FollowingViewModel) variable);
        }
        else if (com.naver.vapp.BR.header == variableId) {
            setHeader((tv.vlive.ui.home.just.JustList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.following.FollowingViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setHeader(@Nullable tv.vlive.ui.home.just.JustList header) {
        this.mHeader = header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.header);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Nothing is bound from the view model; only the header is.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.home.just.JustList header = mHeader;
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerView.setText(header != null ? header.title : null);
            this.headerView.setOnClickListener(header != null ? header.onClickListener : null);
        }
    }
}
