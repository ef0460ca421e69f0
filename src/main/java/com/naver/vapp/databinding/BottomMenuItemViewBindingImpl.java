package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * This binding is created from an array of roots, so the layout has more than one top-level view;
 * roots[0] is the primary root.
 */
public class BottomMenuItemViewBindingImpl extends BottomMenuItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because views are found by their layout tags, not by ids.
        sViewsWithIds = null;
    }

    public BottomMenuItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, one for each child view and none for a separate container.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private BottomMenuItemViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index mapping: 0 icon, 1 Lottie animation, 2 profile image, 3 update badge, 4 guideline,
        // 5 bubble, 6 text.
        super(bindingComponent, roots[0], 0
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[0]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (ProfileImageView) bindings[2]
            );
        this.guideBubble.setTag(null);
        this.itemBubble.setTag(null);
        this.itemIcon.setTag(null);
        this.itemIconAnim.setTag(null);
        this.itemText.setTag(null);
        this.itemUpdate.setTag(null);
        this.profileImageView.setTag(null);
        // Tags every root so that bind can later find this binding from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, because there are no variables.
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
        // Reports success for any id even though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
