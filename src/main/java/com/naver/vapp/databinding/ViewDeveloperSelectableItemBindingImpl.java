package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;

public class ViewDeveloperSelectableItemBindingImpl extends ViewDeveloperSelectableItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines have ids but no binding expressions; they land at slots 6 and 7 after
        // the five bound views and the root.
        sViewsWithIds.put(R.id.ow, 6);
        sViewsWithIds.put(R.id.wM, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    // requirement data fields
    // bit 0: item.selectedItem changed, bit 1: item changed, bit 2: full rebind
    private long mRequirementData = 0xffffffffffffffffL;

    public ViewDeveloperSelectableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDeveloperSelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing item.selectedItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[1]
            );
        this.description.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedItem.setTag(null);
        this.title.setTag(null);
        this.titleSpace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mRequirementData = 0x4L;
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
                    case 79:
                      setItem((com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.SelectableItem) variable);
                        break block1;
              }
              variableSet = false;
          break block1; }return variableSet;
    }

    @Override
    public void setItem(@Nullable DeveloperFragment.SelectableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mRequirementData |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id is ignored.
                return onSelectedItemChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedItemChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ItemSelectedItem, int fieldId) {
        // Field id 0 means the whole ObservableField value changed; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mRequirementData |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long requirementFlags;
        synchronized(this) {
            requirementFlags = this.mRequirementData;
            this.mRequirementData = 0;
        }
        com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.SelectableItem Item = mItem;
        java.lang.CharSequence descriptionDescription = null;
        boolean hasDescription = false;
        java.lang.CharSequence ItemSelectedItemGet = null;
        java.lang.CharSequence ItemTitle = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ItemSelectedItem = null;

        if ((requirementFlags & 0x7L) != 0) {


            // Title and description are read only when the item itself changed or on a full
            // rebind, not when only selectedItem changed.
            if ((requirementFlags & 0x6L) != 0) {

                    // read item
                    if (Item != null) {
                        // read item.description
                        descriptionDescription = Item.description;
                        // read item.title
                        ItemTitle = Item.title;
                    }

                    // A null description hides both the description and the divider.
                    hasDescription = (descriptionDescription) != (null);
            }
            // read item.selectedItem
            ItemSelectedItem = Item != null ? Item.selection : null;
            // Runs on every pass so observation moves to the new item's field, or stops when item
            // or its field is null.
            updateRegistration(0, ItemSelectedItem);


            if ((requirementFlags & 0x7L) != 0) {

                    // read item.selectedItem.get()
                    ItemSelectedItemGet = ItemSelectedItem != null ? ItemSelectedItem.get() : null;
            }
        }
        if ((requirementFlags & 0x6L) != 0) {
            this.description.setVisibility((hasDescription) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionDescription);
            this.divider.setVisibility((hasDescription) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
        if ((requirementFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItem, ItemSelectedItemGet);
        }
        // The click listener is set only on a full rebind because it never changes; the callback
        // reads mItem at click time.
        if ((requirementFlags & 0x4L) != 0) {
            this.titleSpace.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.SelectableItem Item = mItem;
        boolean ItemJavaLangObjectNull = false;
        // item != null
        ItemJavaLangObjectNull = (Item) != (null);

        // Clicks while no item is bound do nothing.
        if (ItemJavaLangObjectNull) {
            Item.showSelector();
        }
    }
}
