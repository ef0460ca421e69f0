package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class ActivityServiceAgreementBindingImpl extends ActivityServiceAgreementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: root, frame, the included binding and nine id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The error layout is included in slot 1, the FrameLayout, and its binding lands in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_common_error"},
            new int[] {2},
            new int[] {R.layout.P1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tY, 3);
        sViewsWithIds.put(R.id.zY, 4);
        sViewsWithIds.put(R.id.u4, 5);
        sViewsWithIds.put(R.id.cP, 6);
        sViewsWithIds.put(R.id.eP, 7);
        sViewsWithIds.put(R.id.bP, 8);
        sViewsWithIds.put(R.id.dP, 9);
        sViewsWithIds.put(R.id.B6, 10);
        sViewsWithIds.put(R.id.xK, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityServiceAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 here must match the IncludedLayouts size, or indexes past the array would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityServiceAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 for the included error binding, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[10]
            , (com.naver.vapp.databinding.FragmentCommonErrorBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.webkit.WebView) bindings[9]
            , (android.webkit.WebView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding so its changes mark this one dirty and it rebinds with
        // it.
        setContainedBinding(this.error);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full rebind flag; bit 0 is kept for changes from the included error
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well so both rebind together.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout's observers follow the same lifecycle.
        error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.naver.vapp.databinding.FragmentCommonErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.naver.vapp.databinding.FragmentCommonErrorBinding error, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all change, which marks bit 0 dirty.
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // Always rebinds the included layout, even when this binding had nothing dirty.
        executeBindingsOn(error);
    }
}
