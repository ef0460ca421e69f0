/*
 * Connects the fragment_channelplus layout to its binding without any variables. The constructor
 * locates the back, write and share buttons, two FrameLayout containers and the root, then hands
 * them to FragmentChannelplusBinding. The dirty-flag methods keep the base-class contract, but
 * executeBindings only clears the flags because nothing is bound from data.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Binding of fragment_channelplus: no variables; every view is found by id.
 */
public class FragmentChannelplusBindingImpl extends FragmentChannelplusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 5 of the bindings array; slot 0 holds the root, which gives the
        // size of 6 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.channelplus_detail_fragment, 2);
        sViewsWithIds.put(R.id.channelplus_countries_fragment, 3);
        sViewsWithIds.put(R.id.write_button, 4);
        sViewsWithIds.put(R.id.share_button, 5);
    }

    public FragmentChannelplusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChannelplusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // slot 0 comes fifth. Each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AlphaPressedImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (AlphaPressedImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (AlphaPressedImageView) bindings[5]
            );
        // Clears the tag that mapBindings used to locate this view, before setRootTag links root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x1, and
     * executeBindings resets them to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
