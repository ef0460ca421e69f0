package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.naver.vapp.R;

/**
 * Index 0 is the root ConstraintLayout; the other three views come from viewsIds.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Indexes 1 and 3 are FragmentContainerViews and 2 is a FrameLayout; the constructor casts
        // rely on this.
        viewsIds.put(R.id.RC, 1);
        viewsIds.put(R.id.vn, 2);
        viewsIds.put(R.id.TC, 3);
        viewsIds.put(R.id.feed_container, 4);
        viewsIds.put(R.id.discover_container, 5);
        viewsIds.put(R.id.store_container, 6);
        viewsIds.put(R.id.my_container, 7);
        viewsIds.put(R.id.bottom_view, 8);
        viewsIds.put(R.id.broadcast_button, 9);
        viewsIds.put(R.id.sliding_up_pannel_layout, 10);
        viewsIds.put(R.id.playback_panel, 11);
        viewsIds.put(R.id.main_content, 12);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as index 2, then 1, then 3 to match the base constructor's parameter order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FragmentContainerView) bindings[1], (FragmentContainerView) bindings[3], (android.widget.FrameLayout) bindings[4], (android.widget.FrameLayout) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.FrameLayout) bindings[7], (android.widget.RelativeLayout) bindings[8], (android.widget.FrameLayout) bindings[9], (android.view.ViewGroup) bindings[10], (android.widget.FrameLayout) bindings[11], (android.widget.FrameLayout) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
