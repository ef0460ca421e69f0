package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;

/**
 * Dirty bits: 1 is count, 2 is isFanship, and 4 is invalidateAll; bits 8 to 64 only record which
 * drawable branch was taken.
 */
public class ItemChatAttendantCountBindingImpl extends ItemChatAttendantCountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FrameLayout rootLayout;

    public ItemChatAttendantCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.count = Count;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.count);
        super.requestRebind();
    }

    @Override
    public void setIsFanship(@Nullable Boolean IsFanship) {
        this.isFanship = IsFanship;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable drawableEnd;
        long dirtyFlags;
        Drawable drawableEnd2;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.count;
        Boolean bool = this.isFanship;
        Drawable drawableEnd3 = null;
        // Mask 6 is isFanship or invalidate, so backgrounds are always applied on the first bind,
        // with a null value treated as false.
        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {
            boolean isFanshipUnboxed = ViewDataBinding.safeUnbox(bool);
            if (dirtyFlags2 != 0) {
                dirtyFlags = isFanshipUnboxed ? dirtyFlags | 16 | 64 : dirtyFlags | 8 | 32;
            }
            drawableEnd2 = AppCompatResources.getDrawable(this.mboundView1.getContext(), isFanshipUnboxed ? R.drawable.QD : R.drawable.RD);
            // The same context is chosen on both branches; only the drawable id depends on the
            // flag.
            drawableEnd = AppCompatResources.getDrawable(isFanshipUnboxed ? this.rootLayout.getContext() : this.rootLayout.getContext(), isFanshipUnboxed ? R.drawable.dJ : R.drawable.wE);
        } else {
            drawableEnd = null;
            drawableEnd2 = null;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, drawableEnd);
            ViewBindingAdapter.setBackground(this.mboundView1, drawableEnd2);
        }
        // Mask 5 is count or invalidate; a null count clears the text.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (com.naver.vapp.BR.count == variableId) {
            setCount((String) variable);
            variableSet = true;
        } else if (69 != variableId) {
            variableSet = false;
        } else {
            setIsFanship((Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private ItemChatAttendantCountBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first full bind by setting the invalidate bit 4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
