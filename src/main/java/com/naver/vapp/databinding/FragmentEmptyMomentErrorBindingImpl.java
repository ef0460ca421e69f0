package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmptyMomentErrorBindingImpl extends FragmentEmptyMomentErrorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the root (0), the wrapper (1), the included layout (2) and the five
        // id'd views (3 to 7).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits in slot 1 and its binding is stored in slot 2, which the constructor
        // casts to IncludeDefaultFace5656Binding.
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_56_56"},
            new int[] {2},
            new int[] {com.naver.vapp.R.layout.c5});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.P9, 3);
        sViewsWithIds.put(com.naver.vapp.R.id.lk, 4);
        sViewsWithIds.put(com.naver.vapp.R.id.ek, 5);
        sViewsWithIds.put(com.naver.vapp.R.id.Nz, 6);
        sViewsWithIds.put(com.naver.vapp.R.id.Kj, 7);
    }
    @NonNull
    private final android.widget.FrameLayout paneLayout;
    @NonNull
    private final android.widget.LinearLayout wrapperLayout;

    private long mDirtyFlags = -1L;
    public FragmentEmptyMomentErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 indexed by the slot numbers in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyMomentErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because profileLayout is observed as field 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[2]
            );
        this.paneLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags leaves no leftover binding tags on these views once mapping has
        // finished.
        this.paneLayout.setTag(null);
        this.wrapperLayout = (android.widget.LinearLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        // Registers the included binding so its changes reach onProfileLayoutChanged.
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the full rebind; bit 0x1 is set only by changes in the included
                // layout.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it redraws along with this one.
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's flags are 0.
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileLayoutChanged((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
        }
        return false;
    }
    private boolean onProfileLayoutChanged(com.naver.vapp.databinding.IncludeDefaultFace5656Binding ProfileLayout, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all fields
            case 0: {
                synchronized(this) {
                        // Marks the change as dirty and returns true so that a rebind is
                        // scheduled.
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
        // Only the included layout has bindings to run; this one has no expressions of its own.
        executeBindingsOn(profileLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout follows the same lifecycle.
        profileLayout.setLifecycleOwner(lifecycleOwner);
    }
}
