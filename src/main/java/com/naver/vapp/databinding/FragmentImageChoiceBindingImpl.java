package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

public class FragmentImageChoiceBindingImpl extends FragmentImageChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: camera 1, album 2, delete 3, unlike the field order.
        sViewsWithIds.put(R.id.camera_layout, 1);
        sViewsWithIds.put(R.id.album_layout, 2);
        sViewsWithIds.put(R.id.delete_photo_layout, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentImageChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root RelativeLayout at 0 plus three rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImageChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (album) is passed first and slot 1 (camera) second to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (AlphaPressedLinearLayout) bindings[2]
            , (AlphaPressedLinearLayout) bindings[1]
            , (AlphaPressedLinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
