package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

/**
 * Fills in the day labels once; there are no variables to watch.
 */
public class VfanDialogFixedPeriodBindingImpl extends VfanDialogFixedPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the day buttons tagged by the layout; the ids mapped here start at 5,
        // and the count of 8 covers slots 0 to 7.
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.manual_rb, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VfanDialogFixedPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VfanDialogFixedPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.radio15Days.setTag(null);
        this.radio30Days.setTag(null);
        this.radio3Days.setTag(null);
        this.radio7Days.setTag(null);
        // The root ConstraintLayout is held only here, because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after invalidateAll; for example, radio3Days shows
        // R.string.days formatted with 3.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.radio15Days, radio15Days.getResources().getString(R.string.days, 15));
            TextViewBindingAdapter.setText(this.radio30Days, radio30Days.getResources().getString(R.string.days, 30));
            TextViewBindingAdapter.setText(this.radio3Days, radio3Days.getResources().getString(R.string.days, 3));
            TextViewBindingAdapter.setText(this.radio7Days, radio7Days.getResources().getString(R.string.days, 7));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
