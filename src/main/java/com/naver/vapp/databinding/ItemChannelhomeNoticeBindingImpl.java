package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;

/**
 * Dirty bit 1 means the background color changed, and bit 2 means a full invalidate.
 */
public class ItemChannelhomeNoticeBindingImpl extends ItemChannelhomeNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // R.id.Ip goes to slot 1 (icon) and R.id.Jm goes to slot 2 (foldBtn), matching the
        // constructor.
        viewIdMap.put(R.id.Ip, 1);
        viewIdMap.put(R.id.Jm, 2);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized (this) {
            // The bit is ORed in so a pending full invalidate (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        // 9 is the id of this variable, the same id that setVariable checks.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int backgroundColor = this.mBackgroundColor;
        // The mask 3 applies the color on either a color change or a full invalidate. For example,
        // after invalidateAll alone the flags are 2, and 2 & 3 is nonzero.
        if ((flags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            // The value is unboxed, so it must be a non-null Integer or this throws.
            setBackgroundColor(((Integer) variable).intValue());
        } else {
            return false;
        }
        return true;
    }

    public ItemChannelhomeNoticeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewIdMap));
    }

    private ItemChannelhomeNoticeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order is foldBtn then icon, so slot 2 comes before slot 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the full-invalidate bit, so the first pass applies the color, which is 0 unless it
        // has been set.
        invalidateAll();
    }
}
