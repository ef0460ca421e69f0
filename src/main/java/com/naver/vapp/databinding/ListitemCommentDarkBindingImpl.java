package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ListitemCommentDarkBindingImpl extends ListitemCommentDarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the nine tagged views fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.P4, 1);
        sViewsWithIds.put(R.id.CB, 2);
        sViewsWithIds.put(R.id.JC, 3);
        sViewsWithIds.put(R.id.iy, 4);
        sViewsWithIds.put(R.id.WP, 5);
        sViewsWithIds.put(R.id.oH, 6);
        sViewsWithIds.put(R.id.gN, 7);
        sViewsWithIds.put(R.id.iN, 8);
        sViewsWithIds.put(R.id.zl, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListitemCommentDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must equal the root plus the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListitemCommentDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared so later mapping skips this root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass of executeBindings on the first frame.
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
            // There are no expressions, so only the dirty state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
