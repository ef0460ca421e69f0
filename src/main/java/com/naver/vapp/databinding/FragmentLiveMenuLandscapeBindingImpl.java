package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Slot 0 is the root LinearLayout, and slots 1 to 7 are the ids below, so the array has 8 entries.
 */
public class FragmentLiveMenuLandscapeBindingImpl extends FragmentLiveMenuLandscapeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers need not follow the constructor order. Only the casts below must match
        // them.
        sViewsWithIds.put(R.id.closeLayout, 1);
        sViewsWithIds.put(R.id.option, 2);
        sViewsWithIds.put(R.id.flash, 3);
        sViewsWithIds.put(R.id.lens, 4);
        sViewsWithIds.put(R.id.filter, 5);
        sViewsWithIds.put(R.id.orientation, 6);
        sViewsWithIds.put(R.id.chat, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLiveMenuLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus seven tagged views. Adding an id to the map needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMenuLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is chat and goes first, and slot 1 is the close layout and goes second, to match
        // the base parameter order.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[7]
            , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[5]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout's own tag keeps it from being taken for a bound child on later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit forces a full rebind. executeBindings only resets it, since no
                // expressions exist.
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
