package com.naver.vapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

public class ChartPageListBindingImpl extends ChartPageListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array; slot 0 is the root, so
        // these slots run 1 to 12.
        sViewsWithIds.put(R.id.JK, 1);
        sViewsWithIds.put(R.id.pL, 2);
        sViewsWithIds.put(R.id.fk, 3);
        sViewsWithIds.put(R.id.HF, 4);
        sViewsWithIds.put(R.id.Ix, 5);
        sViewsWithIds.put(R.id.Ta, 6);
        sViewsWithIds.put(R.id.vh, 7);
        sViewsWithIds.put(R.id.Ua, 8);
        sViewsWithIds.put(R.id.x20, 9);
        sViewsWithIds.put(R.id.Sa, 10);
        sViewsWithIds.put(R.id.R00, 11);
        sViewsWithIds.put(R.id.H20, 12);
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 13);
        sViewsWithIds.put(R.id.pull_header, 14);
        sViewsWithIds.put(R.id.pull_indicator, 15);
        sViewsWithIds.put(R.id.header_layout, 16);
        sViewsWithIds.put(R.id.header_text, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.empty_view, 19);
        sViewsWithIds.put(R.id.error_view, 20);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ChartPageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 must exceed the highest slot used (12), or mapBindings has no room for
        // that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ChartPageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // The casts rely on each slot holding the view type the superclass expects; the order here
        // must match the superclass constructor's parameter order, not slot order.
        super(bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[6],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[7],
                (View) bindings[3],
                (ProgressBar) bindings[5],
                (FrameLayout) bindings[4],
                (SwipeRefreshLayout) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[12], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[13], (tv.vlive.ui.widget.RefreshView) bindings[14], (android.view.View) bindings[15], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.view.View) bindings[19], (android.view.View) bindings[20]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; this layout has no variables or observed fields that would need
            // more bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; clearing the flags is all that makes hasPendingBindings
        // return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
