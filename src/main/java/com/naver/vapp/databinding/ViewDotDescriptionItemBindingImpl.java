package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Sets the description text from a resource id on the DotDescription model.
 */
public class ViewDotDescriptionItemBindingImpl extends ViewDotDescriptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The dot has no binding expression, so it is mapped by id to index 2 instead of by tag.
        sViewsWithIds.put(R.id.Jh, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDotDescriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, description and dot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDotDescriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Only views carrying binding tags have them cleared; the dot is id-mapped and keeps its
        // tag.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (com.naver.vapp.BR.dotDescription == variableId) {
            setDotDescription((com.naver.vapp.ui.successive.uke.model.DotDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDotDescription(@Nullable com.naver.vapp.ui.successive.uke.model.DotDescription Model) {
        this.mDotDescription = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.dotDescription);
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
        int dotDescriptiontextRes = 0;
        com.naver.vapp.ui.successive.uke.model.DotDescription dotDescription = mDotDescription;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model textRes stays 0, and that 0 is then passed to setText.
                if (dotDescription != null) {
                    // read dotDescription.textRes
                    dotDescriptiontextRes = dotDescription.getTextRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) treats the value as a resource id rather than printing the number.
            this.description.setText(dotDescriptiontextRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dotDescription
        flag 1 (0x2L): null
    flag mapping end*/
}
