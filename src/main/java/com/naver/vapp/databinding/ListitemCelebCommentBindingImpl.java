package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ListitemCelebCommentBindingImpl extends ListitemCelebCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 follow the root at slot 0; twelve entries in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.P4, 1);
        sViewsWithIds.put(R.id.CB, 2);
        sViewsWithIds.put(R.id.JC, 3);
        sViewsWithIds.put(R.id.MX, 4);
        sViewsWithIds.put(R.id.iy, 5);
        sViewsWithIds.put(R.id.RX, 6);
        sViewsWithIds.put(R.id.WP, 7);
        sViewsWithIds.put(R.id.oH, 8);
        sViewsWithIds.put(R.id.gN, 9);
        sViewsWithIds.put(R.id.iN, 10);
        sViewsWithIds.put(R.id.zl, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListitemCelebCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven ids above and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListitemCelebCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the stub lets its inflated child binding be tied to this binding.
        this.translateStub.setContainingBinding(this);
        setRootTag(root);
        // Starts dirty so the first frame runs executeBindings.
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
        // The stub may never have been inflated, so its binding is null until then and is skipped.
        if (translateStub.getBinding() != null) {
            // Runs the child binding now so the inflated translation view is current with this
            // row.
            androidx.databinding.ViewDataBinding.executeBindingsOn(translateStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
