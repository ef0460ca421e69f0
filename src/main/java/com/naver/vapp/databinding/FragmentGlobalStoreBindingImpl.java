package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class FragmentGlobalStoreBindingImpl extends FragmentGlobalStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 through 12 are found by id; only the root at index 0 is matched by tag.
        sViewsWithIds.put(R.id.JK, 1);
        sViewsWithIds.put(R.id.Rn, 2);
        sViewsWithIds.put(R.id.Y6, 3);
        sViewsWithIds.put(R.id.B10, 4);
        sViewsWithIds.put(R.id.xs, 5);
        sViewsWithIds.put(R.id.Xu, 6);
        sViewsWithIds.put(R.id.I50, 7);
        sViewsWithIds.put(R.id.QM, 8);
        sViewsWithIds.put(R.id.Al, 9);
        sViewsWithIds.put(R.id.lS, 10);
        sViewsWithIds.put(R.id.pS, 11);
        sViewsWithIds.put(R.id.Ix, 12);
    }

    public FragmentGlobalStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGlobalStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.naver.vapp.base.widget.FanshipTabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
            , (com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreBannerLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.layoutGlobalStore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bit only makes hasPendingBindings report true until the first
                // executeBindings clears it.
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel ViewModel) {
        // There is no dirty flag and no rebind request here, because no view depends on the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole job of a bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
