package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;

public class ViewDeveloperSwitchItemBindingImpl extends ViewDeveloperSwitchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views with ids but no expressions occupy slots 5 to 7, after the root and four
        // bound views.
        sViewsWithIds.put(R.id.ow, 5);
        sViewsWithIds.put(R.id.wM, 6);
        sViewsWithIds.put(R.id.wY, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // requirement data fields
    // bit 0: item changed, bit 1: full rebind
    private long mRequirementData = 0xffffffffffffffffL;

    public ViewDeveloperSwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDeveloperSwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, so isChecked is read only during
        // a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.naver.vapp.base.widget.SwitchView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[7]
            );
        this.description.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (full rebind) replaces any pending bits.
                mRequirementData = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mRequirementData != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          block1: {
              switch (variableId) {
                    // Variable id 79 is shared with the selectable item binding, but here the
                    // value is cast to SwitchItem; another type throws ClassCastException.
                    case 79:
                      setItem((com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.SwitchItem) variable);
                        break block1;
              }
              variableSet = false;
          break block1; }return variableSet;
    }

    @Override
    public void setItem(@Nullable DeveloperFragment.SwitchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mRequirementData |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long requirementFlags;
        synchronized(this) {
            requirementFlags = this.mRequirementData;
            this.mRequirementData = 0;
        }
        com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.SwitchItem Item = mItem;
        java.lang.CharSequence descriptionDescription = null;
        boolean itemChecked = false;
        boolean hasDescription = false;
        java.lang.CharSequence ItemTitle = null;

        if ((requirementFlags & 0x3L) != 0) {

                // read item.description
                descriptionDescription = Item != null ? Item.description : null;

                // read item.checked
                itemChecked = Item != null ? Item.isChecked() : false;
                // A null description hides both the description and the divider.
                hasDescription = (descriptionDescription) != (null);
                // read item.title
                ItemTitle = Item != null ? Item.title : null;
        }
        if ((requirementFlags & 0x3L) != 0) {
            this.description.setVisibility((hasDescription) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionDescription);
            this.divider.setVisibility((hasDescription) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The item is passed as well as its checked state; with a null item, only the
            // unchecked state is bound.
            com.naver.vapp.base.widget.SwitchView.bindCheckedAndListener(this.switchButton, itemChecked, Item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
    }
}
