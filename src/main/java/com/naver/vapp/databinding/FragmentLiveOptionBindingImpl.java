package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * optionLayout takes slot 1 from a binding expression, not from the id map. So the map starts at
 * 2, and the array has 9 slots.
 */
public class FragmentLiveOptionBindingImpl extends FragmentLiveOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewHeader, 2);
        sViewsWithIds.put(R.id.voiceOnly, 3);
        sViewsWithIds.put(R.id.voiceOnlyOnoff, 4);
        sViewsWithIds.put(R.id.flash, 5);
        sViewsWithIds.put(R.id.flashIconImageView, 6);
        sViewsWithIds.put(R.id.flashTextView, 7);
        sViewsWithIds.put(R.id.flashOnoff, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLiveOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root, optionLayout in slot 1, and the seven mapped views in slots 2
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on optionLayout, so it is not taken for a bound child later.
        this.optionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. Bit 0x2 marks a lifecycle change, and
                // executeBindings runs when either is set (mask 0x6).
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
        // Ids BR.insetsInfo and BR.lifecycle are the generated ids of insetsInfo and lifecycle. Any other id returns
        // false.
        if (com.naver.vapp.BR.insetsInfo == variableId) {
            setInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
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
    public void setInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo Inset) {
        // No dirty bit is set here, so a new value only takes effect on the next rebind caused by
        // something else.
        this.mInsetsInfo = Inset;
    }
    @Override
    public void setLifecycle(@Nullable com.naver.vapp.shared.RxLifecycle LifeCycle) {
        this.mLifecycle = LifeCycle;
        synchronized(this) {
            // Sets the lifecycle bit before requesting a rebind, so the pending pass sees the
            // change.
            mDirtyFlags |= 0x2L;
        }
        // 87 is the lifecycle id, matching the check in setVariable.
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
            // Copies and clears the flags under the lock. A change made during the binding then
            // sets them again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.shared.RxLifecycle lifecycle = mLifecycle;
        if ((dirtyFlags & 0x6L) != 0) {
            // The literal 1 is passed as is to the adapter. The call runs on a full invalidation
            // or a lifecycle change, not when only insets change.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsWithLifecycle(this.optionLayout, 1, lifecycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
