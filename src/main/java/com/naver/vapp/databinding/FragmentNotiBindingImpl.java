package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.GlobalTitleBarView;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel;

/**
 * Nothing observable here: executeBindings only clears the dirty flags and never reads the view
 * model.
 */
public class FragmentNotiBindingImpl extends FragmentNotiBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its index in the bindings array, and the constructor casts by that same
        // index, so both must change together.
        sViewsWithIds.put(R.id.ce, 1);
        sViewsWithIds.put(R.id.JK, 2);
        sViewsWithIds.put(R.id.pL, 3);
        sViewsWithIds.put(R.id.gk, 4);
        sViewsWithIds.put(R.id.Ix, 5);
        sViewsWithIds.put(R.id.D3, 6);
        sViewsWithIds.put(R.id.ZX, 7);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts at all bits set, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is index 0 for the root plus seven id-mapped views (indexes 1 to 7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNotiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable field is watched.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (GlobalTitleBarView) bindings[7]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; setViewModel never sets a flag here, so a new
                // view model causes no rebind.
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
        // 142 is the variable id this binding accepts for the view model; any other id returns
        // false.
        if (142 == variableId) {
            setViewModel((NotiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotiViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so a run only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
