package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.model.ThinSpace;

/**
 * Applies ThinSpace.widthPx to the inner LinearLayout; no other view is bound.
 */
public class PushCenterThinSpaceBindingImpl extends PushCenterThinSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public PushCenterThinSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the FrameLayout root, slot 1 the LinearLayout that gets the width.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PushCenterThinSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 forces a full refresh; the 0x3 mask below includes it, so width is
                // applied even with no ThinSpace.
                mDirtyFlags = 0x2L;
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
        // Only variable id BR.thinSpace is accepted; other ids return false.
        if (com.naver.vapp.BR.thinSpace == variableId) {
            setThinSpace((ThinSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThinSpace(@Nullable ThinSpace ThinSpace) {
        this.thinSpace = ThinSpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.thinSpace);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically so a concurrent setThinSpace is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.model.ThinSpace thinSpace = this.thinSpace;
        float thinSpaceWidthPx = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null ThinSpace yields width 0f, which is still passed to Converter.setWidth.
                if (thinSpace != null) {
                    // read thinSpace.widthPx
                    thinSpaceWidthPx = thinSpace.widthPx;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Converter.bindLayoutWidth(this.linearLayout, thinSpaceWidthPx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thinSpace
        flag 1 (0x2L): null
    flag mapping end*/
}
