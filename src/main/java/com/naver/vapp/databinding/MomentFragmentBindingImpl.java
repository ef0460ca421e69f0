package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class MomentFragmentBindingImpl extends MomentFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Maps child ids to slots in the bindings array; slot 0 is the root, so the four children
        // take 1 to 4 and mapBindings is sized 5.
        sViewsWithIds.put(R.id.OF, 1);
        sViewsWithIds.put(R.id.ik, 2);
        sViewsWithIds.put(R.id.Ix, 3);
        sViewsWithIds.put(R.id.XO, 4);
    }

    public MomentFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requires a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted even though this layout declares none.
        return true;
    }

    private MomentFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: errorLayout is slot 2, loadingView 3, pane 1,
        // selectorLayout 4; changing the id map requires matching changes here.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[4]);
        // Starts fully dirty so invalidateAll and the first executeBindings run; executeBindings
        // simply clears the flag because there is nothing to bind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag so the framework's own root tag set next is the only one.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
