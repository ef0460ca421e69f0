package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JustSpaceBindingImpl extends JustSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no untagged views with ids, so both lookups are skipped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public JustSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout 0, horizontal space 1, vertical space 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JustSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.horizontalSpace.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verticalSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; it is in the 0x3 mask, so a full bind runs even
                // without a model.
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
        // 96 is the BR id for model.
        if (96 == variableId) {
            setModel((com.naver.vapp.ui.uke.model.JustSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.ui.uke.model.JustSpace Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed; changes inside it need setModel again to show.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelBackgroundColor = 0;
        int modelSpaceSize = 0;
        int modelTopSpace = 0;
        int modelBottomSpace = 0;
        int modelHorizontalVisibility = 0;
        int modelVerticalVisibility = 0;
        com.naver.vapp.ui.uke.model.JustSpace model = mModel;

        // With no model every value stays 0, so both spacers get zero size, padding and margin,
        // VISIBLE and a color-0 background.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.verticalVisibility
                    modelVerticalVisibility = model.getVerticalVisibility();
                    // read model.bottomSpace
                    modelBottomSpace = model.getEndMargin();
                    // read model.spaceSize
                    modelSpaceSize = model.getSize();
                    // read model.topSpace
                    modelTopSpace = model.getStartMargin();
                    // read model.horizontalVisibility
                    modelHorizontalVisibility = model.getHorizontalVisibility();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Horizontal spacer takes spaceSize as height and insets as padding; the vertical one
            // takes it as width and insets as margin.
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutHeight(this.horizontalSpace, modelSpaceSize);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.horizontalSpace, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.horizontalSpace, modelTopSpace);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.horizontalSpace, modelBottomSpace);
            this.horizontalSpace.setVisibility(modelHorizontalVisibility);

            com.naver.vapp.base.bindingadapter.Converter.bindLayoutWidth(this.verticalSpace, modelSpaceSize);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verticalSpace, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginTop(this.verticalSpace, modelTopSpace);
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutMarginBottom(this.verticalSpace, modelBottomSpace);
            this.verticalSpace.setVisibility(modelVerticalVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
