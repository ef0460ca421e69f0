package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.ui.successive.uke.model.BoldDescription;

/**
 * Puts a BoldDescription's text resource into the single TextView.
 */
public class ViewBoldDescriptionItemBindingImpl extends ViewBoldDescriptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewBoldDescriptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBoldDescriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it, so the
                // text is set even when no model was ever assigned.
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
        // BR.boldDescription is the boldDescription variable id, the same id passed to notifyPropertyChanged in
        // the setter.
        if (com.naver.vapp.BR.boldDescription == variableId) {
            setBoldDescription((BoldDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoldDescription(@Nullable BoldDescription Model) {
        this.mBoldDescription = Model;
        synchronized(this) {
            // ORs in the model bit so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.boldDescription);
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
            // Copies and clears under the lock. A setter that runs during this pass re-marks the
            // binding dirty for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.successive.uke.model.BoldDescription boldDescription = mBoldDescription;
        // Stays 0 when the model is null, and that 0 is what reaches setText.
        int javaLangObjectNullBoldDescriptionGetTextResMBoldDescription0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (boldDescription != null) {
                    // read boldDescription.getTextRes()
                    javaLangObjectNullBoldDescriptionGetTextResMBoldDescription0 = boldDescription.getTextRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(javaLangObjectNullBoldDescriptionGetTextResMBoldDescription0);
        }
    }
    // dirty flag: 0x1 = boldDescription changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
