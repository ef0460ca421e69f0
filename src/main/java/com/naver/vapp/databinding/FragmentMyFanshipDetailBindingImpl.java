package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

public class FragmentMyFanshipDetailBindingImpl extends FragmentMyFanshipDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Each value is the slot in the bindings array. Slot 0 is the root, so 8 ids fill slots 1
        // to 8, and the array size passed to mapBindings is 9.
        sViewsWithIds.put(R.id.ZX, 1);
        sViewsWithIds.put(R.id.u4, 2);
        sViewsWithIds.put(R.id.zY, 3);
        sViewsWithIds.put(R.id.Ga, 4);
        sViewsWithIds.put(R.id.JK, 5);
        sViewsWithIds.put(R.id.pL, 6);
        sViewsWithIds.put(R.id.b0, 7);
        sViewsWithIds.put(R.id.Ix, 8);
        sViewsWithIds.put(R.id.fanship_name_layout, 9);
        sViewsWithIds.put(R.id.fanship_name_text, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.refresh_header, 12);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public FragmentMyFanshipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must stay one more than the highest slot index in sViewsWithIds, or the
        // casts in the private constructor would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMyFanshipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match sViewsWithIds: slot 0 is the root LinearLayout, slot 7
        // is accountErrorFragment and slot 8 is loadingView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (ImageView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[0], (FrameLayout) bindings[8], (SwipeRefreshLayout) bindings[5], (RecyclerView) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[11], (tv.vlive.ui.widget.RefreshView) bindings[12]);
        this.mDirtyFlags = -1L;
        // Clears the tag on the root so it is not taken for a binding tag later.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears mDirtyFlags.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though this layout declares no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so changes never trigger a rebind.
        return false;
    }
}
