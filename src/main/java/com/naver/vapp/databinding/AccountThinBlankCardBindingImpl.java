package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.common.ThinSpace;

/**
 * Maps two views: the root FrameLayout at index 0 and the LinearLayout at index 1 whose height
 * follows ThinSpace.
 */
public class AccountThinBlankCardBindingImpl extends AccountThinBlankCardBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with all bits set so the first hasPendingBindings call reports work before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AccountThinBlankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 must match the number of tagged views in the layout, or mapBindings will
        // leave slots empty.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsIds));
    }

    private AccountThinBlankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags are cleared after mapping so the binding-time tags do not leak into the view
        // hierarchy.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks ThinSpace dirty and bit 2 marks a full rebind; executeBindings masks
            // with 3 to cover both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 129 is the generated id for thinSpace; any other id is rejected so callers can try
        // another binding.
        if (129 != variableId) {
            return false;
        }
        setThinSpace((ThinSpace) variable);
        return true;
    }

    @Override
    public void setThinSpace(@Nullable ThinSpace thinSpace) {
        this.mThinSpace = thinSpace;
        synchronized (this) {
            // The flag is set under the lock because executeBindings may read and clear it from
            // another thread.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.thinSpace);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared atomically, so a change arriving during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null ThinSpace the height stays 0, so a cleared variable collapses the view
        // rather than keeping the old height.
        float height = 0.0f;
        ThinSpace thinSpace = this.mThinSpace;
        long thinSpaceDirty = dirtyFlags & 3;
        if (!(thinSpaceDirty == 0 || thinSpace == null)) {
            height = thinSpace.height;
        }
        // Skipped when neither bit is set, so unrelated rebinds do not reset the height.
        if (thinSpaceDirty != 0) {
            Converter.bindLayoutHeight(this.mboundView1, height);
        }
    }
}
