package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

public class FragmentEditNicknameProfileBindingImpl extends FragmentEditNicknameProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * -1 makes the binding pending until it first executes.
     */
    private long dirtyFlags = -1;

    static {
        // Four slots: 0 root, 1 the included edit layout, 2 and 3 the views with ids.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_edit_text_layout"}, new int[]{1}, new int[]{R.layout.o5});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ZX, 2);
        sparseIntArray.put(R.id.Ix, 3);
    }

    public FragmentEditNicknameProfileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private boolean markDirty(IncludeEditTextLayoutBinding includeEditTextLayoutBinding, int fieldId) {
        // Only a whole-binding change (fieldId 0) dirties bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags clear before the include rebinds so a later change is kept.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.editLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps this binding pending.
        if (this.editLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, kept apart from the include-change bit 1.
            this.dirtyFlags = 2;
        }
        this.editLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return markDirty((IncludeEditTextLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        this.editLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every variable is reported as accepted.
        return true;
    }

    private FragmentEditNicknameProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // loadingView is slot 3 and titleBar slot 2, so the argument order differs from the slot
        // order.
        super(dataBindingComponent, view, 1, (RelativeLayout) bindings[0], (IncludeEditTextLayoutBinding) bindings[1], (ProgressBar) bindings[3], (TitleBarView) bindings[2]);
        this.containerLayout.setTag(null);
        // Makes the include's changes arrive at onFieldChange.
        setContainedBinding(this.editLayout);
        setRootTag(view);
        invalidateAll();
    }
}
