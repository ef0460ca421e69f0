package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.vlive.ui.binding.Converter;

/**
 * Binds an ElasticEmpty model to a single FrameLayout, whose size follows the model's size field.
 */
public class EmptyViewBindingImpl extends EmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;

    public EmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 of the mapped bindings is always the root view; clearing its tag stops it being
        // treated as an unbound layout view later.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "null" flag (0x2); executeBindings tests 0x3, so the size is still
                // re-applied even when no model has been set.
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
        // BR.model is the variable id for "model"; any other id is left unhandled, which the false
        // return reports to the caller.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((tv.vlive.ui.model.ElasticEmpty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tv.vlive.ui.model.ElasticEmpty Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit; the actual view update is deferred to executeBindings
            // through requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter running at the same time either
        // lands in this pass or schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSize = 0;
        tv.vlive.ui.model.ElasticEmpty model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the size at 0, so the view is sized to zero rather than
                // skipped.
                if (model != null) {
                    // read model.size
                    modelSize = model.size;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Converter.bindLayoutHeight(this.mRootLayout, (float) modelSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
