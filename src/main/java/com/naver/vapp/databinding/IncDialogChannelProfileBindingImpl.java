package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

/**
 * Concrete binding with no variables of its own; its only work is forwarding rebinds to the
 * included profile layout.
 */
public class IncDialogChannelProfileBindingImpl extends IncDialogChannelProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 1 of the bindings array holds the included layout's binding, and slot 0 is the root
        // container.
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_38_36"},
            new int[] {1},
            new int[] {R.layout.b5});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout containerLayout;
    // Bit 0: the included profile layout changed; bit 1: a full rebind was requested.
    private long mDirtyFlags = -1L;

    public IncDialogChannelProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the include at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncDialogChannelProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is the included profile binding, whose changes are
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.vapp.databinding.IncludeDefaultFace3836Binding) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Registers the include as a child binding so that rebinds and lifecycle changes reach it.
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are clear.
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags first means a change arriving during the child's execution marks this
        // binding dirty again.
        executeBindingsOn(profileLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated as well, so a full rebind also refreshes the included layout.
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileLayoutFieldChange((com.naver.vapp.databinding.IncludeDefaultFace3836Binding) object, fieldId);
        }
        return false;
    }
    private boolean onProfileLayoutFieldChange(IncludeDefaultFace3836Binding ProfileLayout, int fieldId) {
        switch (fieldId) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle.
        profileLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
