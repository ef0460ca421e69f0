package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import io.togoto.imagezoomcrop.imagecrop.photoview.PhotoView;

/**
 * Implementation with no variables; only view lookup and dirty flag handling.
 */
public class FragmentImagecropBindingImpl extends FragmentImagecropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so id slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.HY, 1);
        sViewsWithIds.put(R.id.q4, 2);
        sViewsWithIds.put(R.id.jY, 3);
        sViewsWithIds.put(R.id.Hh, 4);
        sViewsWithIds.put(R.id.uf, 5);
        sViewsWithIds.put(R.id.sf, 6);
        sViewsWithIds.put(R.id.Xp, 7);
        sViewsWithIds.put(R.id.zq, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRootView;

    public FragmentImagecropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImagecropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; the slot order differs from the field
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[5],
            (PhotoView) bindings[6], (TextView) bindings[4], (View) bindings[8], (ImageView) bindings[7],
            (TextView) bindings[3], (ConstraintLayout) bindings[1]);
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag before storing the binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit, since there are no variables to track.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions, so executing only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
