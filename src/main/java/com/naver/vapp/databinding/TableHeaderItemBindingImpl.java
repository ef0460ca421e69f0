package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for table_header_item that reads plain getters from the model, so it updates only when
 * setModel is called again.
 */
public class TableHeaderItemBindingImpl extends TableHeaderItemBinding {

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
    private final android.widget.TextView title;

    public TableHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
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
            setModel((com.naver.vapp.base.widget.tableitem.TableHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.base.widget.tableitem.TableHeader Model) {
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
        boolean modelIsMain = false;
        float modelIsMain14F13F = 0;
        java.lang.String modelTitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.widget.tableitem.TableHeader model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model gives a null title, isMain false and a 13dp regular-weight text.
                if (model != null) {
                    // read model.isMain()
                    modelIsMain = model.isMain();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
            // Flags 0x4 and 0x8 record which branch of the size expression was taken, and nothing
            // below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsMain) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (model.isMain()) ? (14F) : (13F)
                modelIsMain14F13F = ((modelIsMain) ? (14F) : (13F));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title text, bold style and text size are always applied together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setStyleBold(this.title, modelIsMain);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setTextSizeDp(this.title, modelIsMain14F13F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): (model.isMain()) ? (14F) : (13F)
        flag 3 (0x8L): (model.isMain()) ? (14F) : (13F)
    flag mapping end*/
}
