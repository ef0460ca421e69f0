package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete binding with no variables; its only observed field is the included error layout
 * binding.
 */
public class DialogNoticePageBindingImpl extends DialogNoticePageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 the error container, 2 the included binding, and 3
        // to 6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, the error container, and its binding goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_common_error"},
            new int[] {2},
            new int[] {R.layout.P1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.B60, 3);
        sViewsWithIds.put(R.id.av, 4);
        sViewsWithIds.put(R.id.j7, 5);
        sViewsWithIds.put(R.id.S6, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public DialogNoticePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the seven-entry array the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNoticePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is kept for observing the included error binding.
        super(bindingComponent, root, 1
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[6]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[5]
            , (com.naver.vapp.databinding.FragmentCommonErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.naver.vapp.base.widget.RatioRoundedWebView) bindings[3]
            );
        // Clearing the data-binding tags on mapped views keeps later binds from mistaking them for
        // unbound views.
        this.layoutError.setTag(null);
        // Registers the child so its rebinds, invalidation and lifecycle follow this binding.
        setContainedBinding(this.errorBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag; bit 0x1 marks a change in the error
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the included layout stale, so the child is
        // invalidated too.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Always reports the variable as set, even though this layout declares none.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included error binding, so the object is cast to that type.
                return onErrorFieldChanged((com.naver.vapp.databinding.FragmentCommonErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorFieldChanged(com.naver.vapp.databinding.FragmentCommonErrorBinding ErrorBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the change; this binding has no expressions of its own, so
                        // executeBindings reacts only through the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the child, so a change arriving during the child's
            // bind is recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBinding);
    }
}
