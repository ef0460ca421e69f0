package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Concrete binding with no variables; the dirty flag only tracks the initial rebind.
 */
public class FragmentErrorNoPaidResultBindingImpl extends FragmentErrorNoPaidResultBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Index in this map is the slot in the bindings array; 1 to 4 must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.ug, 1);
        sViewsWithIds.put(R.id.wg, 2);
        sViewsWithIds.put(R.id.ES, 3);
        sViewsWithIds.put(R.id.b60, 4);
    }

    public FragmentErrorNoPaidResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the untagged root, 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentErrorNoPaidResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (AlphaPressedTextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag after mapping leaves setRootTag free to store this binding on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it makes hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void setColorTheme(@Nullable com.naver.vapp.base.theme.FanshipColorTheme colorTheme) {
        this.mColorTheme = colorTheme;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.naver.vapp.BR.colorTheme == variableId) {
            setColorTheme((com.naver.vapp.base.theme.FanshipColorTheme) variable);
            return true;
        }
        // Returns true for any id, so callers setting an unknown variable get no failure signal.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
