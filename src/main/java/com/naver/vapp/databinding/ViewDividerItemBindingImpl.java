package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Paints the row with the margin color and the inner line with the line color, insetting the line
 * by the same margin on both sides.
 */
public class ViewDividerItemBindingImpl extends ViewDividerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewDividerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 mapped views: index 0 is the RelativeLayout root and index 1 is the inner line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDividerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.divider is accepted here; the dot description binding uses the same id for its own model.
        if (com.naver.vapp.BR.divider == variableId) {
            setDivider((com.naver.vapp.ui.successive.uke.model.Divider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDivider(@Nullable com.naver.vapp.ui.successive.uke.model.Divider Model) {
        this.mDivider = Model;
        synchronized(this) {
            // Marks only the divider flag; executeBindings rebinds on either bit of 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.divider);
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
        int dividerMarginColor = 0;
        com.naver.vapp.ui.successive.uke.model.Divider divider = mDivider;
        int dividerColor = 0;
        int dividerMarginPx = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null divider gives 0 for both colors and the margin, so a transparent color
                // and no inset are applied.
                if (divider != null) {
                    // read divider.marginColor
                    dividerMarginColor = divider.getMarginColor();
                    // read divider.marginPx
                    dividerMarginPx = divider.getMarginPx();
                    // read divider.color
                    dividerColor = divider.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The root background shows through the margins, which is why the line gets a margin
            // rather than padding.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerMarginColor));
                // Left and right use the same marginPx; for example, 16 insets the line by 16 px
                // on each side.
                com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginLeft(this.mboundView1, dividerMarginPx);
                com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginRight(this.mboundView1, dividerMarginPx);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): null
    flag mapping end*/
}
