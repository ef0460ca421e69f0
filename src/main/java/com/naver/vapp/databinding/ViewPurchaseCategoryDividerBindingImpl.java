package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategoryDivider;

/**
 * Binding with one bindable variable and no observable fields. Any change is handled through
 * setCategoryDivider.
 */
public class ViewPurchaseCategoryDividerBindingImpl extends ViewPurchaseCategoryDividerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View dividerView;

    public ViewPurchaseCategoryDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root dividerView. sViewsWithIds is null because no id-only
        // views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewPurchaseCategoryDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            );
        this.dividerView = (View) bindings[0];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full rebind. Mask 0x3 in executeBindings covers both this bit and
                // the variable bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.categoryDivider is the BR id for categoryDivider, the same id used in notifyPropertyChanged.
        if (com.naver.vapp.BR.categoryDivider == variableId) {
            setCategoryDivider((PurchaseCategoryDivider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryDivider(@Nullable PurchaseCategoryDivider CategoryDivider) {
        this.mCategoryDivider = CategoryDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.categoryDivider);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int categoryDividerStartIndex = 0;
        int categoryDividerEndIndex = 0;
        PurchaseCategoryDivider categoryDivider = mCategoryDivider;

        // With a null divider both indices stay 0, and 0 is still written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (categoryDivider != null) {
                    // read categoryDivider.startIndex
                    categoryDividerStartIndex = categoryDivider.startIndex;
                    // read categoryDivider.endIndex
                    categoryDividerEndIndex = categoryDivider.endIndex;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both indices are written together under the same mask, so they are never out of
            // step.
            Converter.bindStartIndex(this.dividerView, categoryDividerStartIndex);
            Converter.bindEndIndex(this.dividerView, categoryDividerEndIndex);
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryDivider
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
