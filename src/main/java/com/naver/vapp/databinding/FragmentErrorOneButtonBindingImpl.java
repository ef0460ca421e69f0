package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * No ids are mapped; all three views are reached through binding tags in the layout.
 */
public class FragmentErrorOneButtonBindingImpl extends FragmentErrorOneButtonBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public FragmentErrorOneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 container (root), 1 description, 2 action text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentErrorOneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AlphaPressedTextView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // Tags are cleared after mapping so they no longer hold binding markers.
        this.actionText.setTag(null);
        this.descText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTheme(@Nullable FanshipColorTheme Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            // Bit 0 marks the theme as changed; executeBindings checks it through mask 3.
            this.mDirtyFlags |= 1;
        }
        // 128 is the theme property id, the same one setVariable accepts.
        notifyPropertyChanged(com.naver.vapp.BR.theme);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int theme_bgColor4;
        long dirtyFlags;
        int theme_bgColor1;
        int theme_textColor3;
        int theme_textColor7;
        synchronized (this) {
            // Flags are read and cleared under the lock so a change made during binding marks the
            // binding dirty again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FanshipColorTheme theme = this.mTheme;
        // Mask 3 covers bit 0 (theme set) and bit 1 (invalidateAll); either one repaints all
        // colors.
        if ((dirtyFlags & 3) != 0) {
            if (theme != null) {
                theme_bgColor1 = theme.getBgColor1();
            } else {
                // A null theme gives color 0, which is fully transparent as a background and
                // invisible as text.
                theme_bgColor1 = 0;
            }
            if (theme != null) {
                theme_textColor3 = theme.getTextColor3();
            } else {
                theme_textColor3 = 0;
            }
            if (theme != null) {
                theme_textColor7 = theme.getTextColor7();
            } else {
                theme_textColor7 = 0;
            }
            if (theme != null) {
                theme_bgColor4 = theme.getBgColor4();
            } else {
                theme_bgColor4 = 0;
            }
        } else {
            theme_bgColor1 = 0;
            theme_textColor3 = 0;
            theme_textColor7 = 0;
            theme_bgColor4 = 0;
        }
        // Views are only touched when something is dirty, so a clean pass leaves them unchanged.
        if ((3 & dirtyFlags) != 0) {
            this.actionText.setTextColor(theme_textColor7);
            ViewBindingAdapter.setBackground(this.actionText, Converters.convertColorToDrawable(theme_bgColor4));
            this.descText.setTextColor(theme_textColor3);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(theme_bgColor1));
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
            // Bit 1 forces the first pass to apply colors even before any theme is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 128 is handled; false tells the caller the variable does not belong to this
        // layout.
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
