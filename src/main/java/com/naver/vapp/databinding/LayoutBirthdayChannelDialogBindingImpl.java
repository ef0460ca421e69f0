package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AutoResizeTextViewForDialogButton;
import com.naver.vapp.base.widget.MaxHeightRecyclerView;

/**
 * The layout declares no variables, so binding only clears dirty flags and never writes to views.
 */
public class LayoutBirthdayChannelDialogBindingImpl extends LayoutBirthdayChannelDialogBinding  {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are indexes into the bindings array that mapBindings fills; each must stay
        // below the count of 7 passed to it.
        sViewsWithIds.put(R.id.WW, 4);
        sViewsWithIds.put(R.id.oL, 5);
        sViewsWithIds.put(R.id.v7, 6);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted although none exist and nothing is stored.
        return true;
    }
    public LayoutBirthdayChannelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 7 is the size of the bindings array and must cover every index used in the constructor
        // and in sViewsWithIds.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBirthdayChannelDialogBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index 0 is the top space, so roots[0] and the top space come from the same first root
        // view.
        super(bindingComponent, roots[0], 0
            , (AutoResizeTextViewForDialogButton) bindings[6]
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (MaxHeightRecyclerView) bindings[5]
            , (Space) bindings[3]
            , (Space) bindings[0]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers from the views after mapping, so they are
        // not read as binding tags again.
        this.cardView.setTag(null);
        this.fireCrackerImage.setTag(null);
        this.bottomSpace.setTag(null);
        this.topSpace.setTag(null);
        setRootTag(roots);
        // Schedules the first bind; the field starts with all bits set so that a pending check
        // before this still reports work.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
