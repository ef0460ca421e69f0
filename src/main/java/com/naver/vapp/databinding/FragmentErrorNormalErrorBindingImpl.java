package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Theme is stored but no view reads it here, so executeBindings has nothing to apply.
 */
public class FragmentErrorNormalErrorBindingImpl extends FragmentErrorNormalErrorBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.U30, 1);
        sViewsWithIds.put(R.id.P00, 2);
        // Slots 1 to 3 must match the casts: 1 title, 2 content, 3 button; slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(R.id.p8, 3);
    }

    public FragmentErrorNormalErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentErrorNormalErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AlphaPressedTextView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // rootLayout is bindings[0], the root itself; its tag is cleared so setRootTag can claim
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTheme(@Nullable FanshipColorTheme Theme) {
        // Unlike the one-button binding, this neither marks dirty nor requests a rebind, so a new
        // theme alone causes no view update.
        this.mTheme = Theme;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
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
            // Bit 1 marks a full invalidate; bit 0 is left for the theme variable.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 128 is the variable id this layout accepts for theme; any other id is rejected with
        // false.
        if (128 != variableId) {
            return false;
        }
        setTheme((FanshipColorTheme) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
