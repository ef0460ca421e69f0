package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;
import com.naver.vapp.ui.login.LoginSendPasswordResetMailFragment;

public class FragmentSendResetPasswordMailBindingImpl extends FragmentSendResetPasswordMailBinding {
    /**
     * Four slots: 0 is the root LinearLayout, 1 is the included edit-text binding, and 2 and 3 are
     * found through viewIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The root (slot 0) includes one layout, built from R.layout.o5 and placed in slot 1 as a
        // nested binding.
        includedLayouts.setIncludes(0, new String[]{"include_edit_text_layout"}, new int[]{1}, new int[]{R.layout.o5});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ZX, 2);
        viewIds.put(R.id.ZL, 3);
    }

    public FragmentSendResetPasswordMailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private FragmentSendResetPasswordMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match viewIds: slot 3 is the TextView and slot 2 is the TitleBarView.
        // The local field count of 1 is the included binding.
        super(bindingComponent, root, 1, (IncludeEditTextLayoutBinding) bindings[1], (TextView) bindings[3], (TitleBarView) bindings[2]);
        // Registers emailInput as local field 0, so its changes reach onFieldChange and mark this
        // binding dirty.
        setContainedBinding(this.emailInput);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full rebind; bit 1 is set when emailInput changes.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated as well, so it redraws in the same pass.
        this.emailInput.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit inside the included binding even when this one has no dirty bits.
        return this.emailInput.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 54 is handled. Returning false tells the caller this layout has no such
        // variable.
        if (54 != variableId) {
            return false;
        }
        setFragment((LoginSendPasswordResetMailFragment) variable);
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmailInputChanged((IncludeEditTextLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEmailInputChanged(IncludeEditTextLayoutBinding objectEmailInput, int fieldId) {
        // Field id 0 means all properties changed. Other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable LoginSendPasswordResetMailFragment fragment) {
        // Only stores the value. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from fragment.
        this.fragment = fragment;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.login.LoginSendPasswordResetMailFragment fragment) {
        // Only stores the value, like the overload above.
        this.legacyFragment = fragment;
    }

    public void executeBindings() {
        synchronized (this) {
            // No views here are bound from variables, so a pass only clears the flags and runs the
            // included binding.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.emailInput);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included layout observes the same lifecycle.
        this.emailInput.setLifecycleOwner(lifecycleOwner);
    }
}
