package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds only the model's formattedCount. The model has no observed fields, so a change inside the
 * model shows only after setModel or invalidateAll.
 */
public class TagendVideocountBindingImpl extends TagendVideocountBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No ids are mapped. The root and the TextView are found through their binding tags as
        // slots 0 and 1.
        viewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TagendVideocountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private TagendVideocountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoCountView.setTag(null);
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
        // BR.model is the model variable id and must match notifyPropertyChanged(BR.model).
        if (com.naver.vapp.BR.model == variableId) {
            setModel((com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel VideoCountModel) {
        this.mModel = VideoCountModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the model property changed.
        notifyPropertyChanged(com.naver.vapp.BR.model);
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
        com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel Model = mModel;
        java.lang.String modelFormattedCount = null;

        // 0x3 covers a model change (0x1) and a full rebind (0x2). A null model clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (Model != null) {
                        // read Model.formattedCount
                        modelFormattedCount = Model.getFormattedCount();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoCountView, modelFormattedCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
