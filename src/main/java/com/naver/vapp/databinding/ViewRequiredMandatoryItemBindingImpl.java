package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.model.RequiredMandatoryDescriptionItem;

/**
 * Applies the model's four padding values to the root view. Nothing is observed (0 local fields),
 * so only setModel or invalidateAll trigger an update.
 */
public class ViewRequiredMandatoryItemBindingImpl extends ViewRequiredMandatoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Jh, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: model, bit 1: invalidate all
    private  long mDirtyFlags = -1L;

    public ViewRequiredMandatoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequiredMandatoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone means a full rebind. It is assigned, not OR-ed, so any earlier bits
                // are replaced.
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
        // Variable id 96 is model. Other ids return false so the caller knows the variable was not
        // accepted.
        if (96 == variableId) {
            setModel((RequiredMandatoryDescriptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RequiredMandatoryDescriptionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelPaddingTop = 0;
        RequiredMandatoryDescriptionItem model = this.mModel;
        int modelPaddingLeft = 0;
        int modelPaddingRight = 0;
        int modelPaddingBottom = 0;

        // 0x3 is the model bit or the invalidate-all bit. Both need the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every padding at 0, which clears any padding set by the
                // layout.
                if (model != null) {
                    modelPaddingLeft = model.paddingLeft;
                    modelPaddingRight = model.paddingRight;
                    modelPaddingTop = model.paddingTop;
                    modelPaddingBottom = model.paddingBottom;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The four paddings are set through separate adapter calls, one side at a time.
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelPaddingLeft);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, modelPaddingTop);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, modelPaddingRight);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, modelPaddingBottom);
        }
    }
}
