package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds title (0x1), icon (0x2) and checked (0x4); 0x8 is set by invalidateAll and forces all
 * three to rebind.
 */
public class ItemTableCheckWithIconBindingImpl extends ItemTableCheckWithIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemTableCheckWithIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 4 slots: 0 root, 1 icon image, 2 title text, 3 check image.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private ItemTableCheckWithIconBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
        );
        // Clear the mapping tags on every bound view, including those held by the base class.
        this.checkImageView.setTag(null);
        this.iconImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: every mask in executeBindings includes bit 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids: 132 title, BR.icon icon, BR.checked checked; unknown ids return false.
        if (132 == variableId) {
            setTitle((String) variable);
        } else if (com.naver.vapp.BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (com.naver.vapp.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            // Checked owns bit 0x4, so only mask 0xc (0x4|0x8) reacts to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.checked);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.icon);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so later setter flags survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.Boolean checked = this.checked;
        // safeUnbox turns a null checked into false, so a null value shows as unchecked.
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        if ((dirtyFlags & 0xcL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding
                .safeUnbox(checked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Sets the check image's activated state from the unboxed flag.
            com.naver.vapp.ui.globaltab.more.setting.SettingsFragment.setImageActivated(this.checkImageView, androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
        // 0xa = icon bit 0x2 plus invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImageView, icon);
        }
        // 0x9 = title bit 0x1 plus invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
