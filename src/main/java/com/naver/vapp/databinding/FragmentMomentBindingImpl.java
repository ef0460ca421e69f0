package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentMomentBindingImpl extends FragmentMomentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so it has no child bindings to forward to.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Xz, 2);
        sViewsWithIds.put(R.id.Sz, 3);
    }

    public FragmentMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 and 1 are tagged views, 2 and 3 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local fields mean no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.playbackLayer.setTag(null);
        this.uiLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit, and it is included in the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.lifecycle == variableId) {
            setLifecycle((com.naver.vapp.shared.RxLifecycle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo Inset) {
        // This does not set a dirty bit, so the new value takes effect only at the next rebind
        // caused by something else.
        this.windowInsetsInfo = Inset;
    }
    @Override
    public void setLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle LifeCycle) {
        this.lifecycle = LifeCycle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the lifecycle once before the check so that the adapter call uses a single
        // consistent value.
        com.naver.vapp.shared.RxLifecycle lifecycle = this.lifecycle;

        // The mask 0x6 covers bit 1 (lifecycle changed) and bit 2 (full rebind); for example, when
        // only the lifecycle changes, the flags are 0x2, and 0x2 & 0x6 is not zero, so the adapter
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // The value 16 is passed through unchanged as the adapter's second argument.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsWithLifecycle(this.uiLayer, 16, lifecycle);
        }
    }
    // bit 1: lifecycle changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
