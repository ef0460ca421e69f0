package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a layout with six tagged views and no variables, so a rebind has nothing to set and
 * only clears the dirty state.
 */
public class FragmentLiveMenuBindingImpl extends FragmentLiveMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the array built by mapBindings; slot 0 is the root, so the six
        // ids fill slots 1 to 6.
        sViewsWithIds.put(R.id.go, 1);
        sViewsWithIds.put(R.id.portrait_close_image_view, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.portrait_align_frame_layout, 4);
        sViewsWithIds.put(R.id.menu_portrait_fragment, 5);
        sViewsWithIds.put(R.id.menu_landscape_fragment, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLiveMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the highest slot index plus one, or mapBindings would write past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with the base constructor's parameter order, not the map's order:
        // slot 3 goes first and slot 1 second.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag has to be set before invalidateAll, so the first rebind finds this binding
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit here, and it means "rebind everything".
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

            // With no variables declared, any id is reported as accepted.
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
