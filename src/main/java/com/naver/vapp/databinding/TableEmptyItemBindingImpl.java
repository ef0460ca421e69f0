package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for table_empty_item that reads plain getters from the model, so changes show only when
 * setModel is called again.
 */
public class TableEmptyItemBindingImpl extends TableEmptyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.view.View divider;

    public TableEmptyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout and slot 1 is the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableEmptyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag, and it lies inside the 0x3 mask that executeBindings
                // tests.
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
        if (96 == variableId) {
            setModel((com.naver.vapp.base.widget.tableitem.TableEmpty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.base.widget.tableitem.TableEmpty Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        float modelMarginRight = 0;
        int modelBackgroundColorResId = 0;
        int modelHeight = 0;
        float modelMarginLeft = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableEmpty model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every value at 0, which gives a zero height, colour resource
                // 0 and no margins.
                if (model != null) {
                    // read model.getMarginRight()
                    modelMarginRight = model.getMarginRight();
                    // read model.getMarginLeft()
                    modelMarginLeft = model.getMarginLeft();
                    // read model.getBackgroundColorResId()
                    modelBackgroundColorResId = model.getBackgroundColorResId();
                    // read model.getHeight()
                    modelHeight = model.getHeight();
                }

            // Height and margins are applied only to the divider, never to the root frame.
            com.naver.vapp.base.bindingadapter.Converter.bindLayoutHeight(this.divider, modelHeight);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setBackgroundColorWithResId(this.divider, modelBackgroundColorResId);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginLeftDp(this.divider, modelMarginLeft);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMarginRightDp(this.divider, modelMarginRight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
