package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Portrait binding. Its ids map to slots 1 to 6 in an order different from the constructor's
 * parameters.
 */
public class FragmentLiveMenuPortraitBindingImpl extends FragmentLiveMenuPortraitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orientation, 1);
        sViewsWithIds.put(R.id.chat, 2);
        sViewsWithIds.put(R.id.filter, 3);
        sViewsWithIds.put(R.id.lens, 4);
        sViewsWithIds.put(R.id.option, 5);
        sViewsWithIds.put(R.id.flash, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLiveMenuPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus six buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMenuPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (chat) comes first and slot 1 (orientation) comes last, to match the base
        // parameter order.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[6]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial full invalidation schedules a first pass that clears the dirty state.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
