package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds up to three ranked country texts; the second and third ranks hide their icon and text
 * together when there is no value.
 */
public class ChhomeAboutTopCountriesViewBindingImpl extends ChhomeAboutTopCountriesViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.no_1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChhomeAboutTopCountriesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0, the bound views at 1 to 5, and the id-only title and no_1
        // views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChhomeAboutTopCountriesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor argument order follows the base class and not the slot numbers, since
        // slot 7 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rank1Text.setTag(null);
        this.rank2Icon.setTag(null);
        this.rank2Text.setTag(null);
        this.rank3Icon.setTag(null);
        this.rank3Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces the first full bind.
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
        // The value BR.model is the "model" variable id; other ids return false.
        if (com.naver.vapp.BR.model == variableId) {
            setModel((tv.vlive.ui.model.SomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tv.vlive.ui.model.SomeModel Model) {
        this.model = Model;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAText = null;
        java.lang.String modelBText = null;
        tv.vlive.ui.model.SomeModel model = this.model;
        java.lang.String modelCText = null;
        boolean modelBTextNotNull = false;
        boolean modelCTextNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Texts at index 0, 1 and 2 map to ranks 1 through 3.
                if (model != null) {
                    modelAText = model.getText(0);
                    modelBText = model.getText(1);
                    modelCText = model.getText(2);
                }

                modelBTextNotNull = modelBText != null;
                modelCTextNotNull = modelCText != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rank 1 text is always shown, even when its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank1Text, modelAText);
            // The icon for each rank is shown or hidden together with its text, based on whether
            // that text is null.
            this.rank2Icon.setVisibility((modelBTextNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank2Text, modelBText);
            this.rank2Text.setVisibility((modelBTextNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rank3Icon.setVisibility((modelCTextNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank3Text, modelCText);
            this.rank3Text.setVisibility((modelCTextNotNull) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
