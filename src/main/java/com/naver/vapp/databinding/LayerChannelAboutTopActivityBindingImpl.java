package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * A single dirty bit (0x1) covers the only binding, which is the card elevation.
 */
public class LayerChannelAboutTopActivityBindingImpl extends LayerChannelAboutTopActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The close button has no expression and is found by id at index 1.
        sViewsWithIds.put(R.id.gc, 1);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    public LayerChannelAboutTopActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the card root at 0 and the close button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayerChannelAboutTopActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables, yet every id is reported as handled because true is returned
        // unconditionally.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The elevation is only applied on a full rebind, because no variable can set this bit.
        if ((dirtyFlags & 0x1L) != 0) {

            // The dimension is read in pixels from resources on every full rebind.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, cardView.getResources().getDimension(R.dimen.P0));
        }
    }
}
