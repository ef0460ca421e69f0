package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Dirty bits: 0x1 means item changed, 0x2 means a full invalidate. The field starts at all ones,
 * so the first pass binds everything.
 */
public class ViewLabsItemBindingImpl extends ViewLabsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions map to fixed slots 4, 5 and 6 of the bindings array.
        // They are the guidelines and the spacer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ow, 4);
        sViewsWithIds.put(R.id.wM, 5);
        sViewsWithIds.put(R.id.wY, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewLabsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 are the bound views, and 4 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLabsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (SwitchView) bindings[2]
            , (TextView) bindings[1]
            , (Space) bindings[6]
            );
        // Clears the tags that data binding placed in the layout to find these views, so they are
        // not mistaken for binding tags later.
        this.description.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because the full-invalidate bit already forces every
                // binding below.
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
        // BR.item is the variable id used here for item. The latency binding uses the same id for its
        // item.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((LaboratoryFragment.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LaboratoryFragment.Item Item) {
        this.item = Item;
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so a concurrent
            // executeBindings either sees it or runs again.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Changes made after this point
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence itemDescription = null;
        CharSequence itemTitle = null;
        boolean itemIsChecked = false;
        boolean itemDescriptionJavaLangObjectNull = false;
        LaboratoryFragment.Item item = this.item;

        // 0x3 covers both the item bit and the invalidate bit. A null item yields null texts,
        // unchecked and a hidden description.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isChecked()
                    itemIsChecked = item.isChecked();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read item.description != null
                itemDescriptionJavaLangObjectNull = (itemDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisibility(this.description, itemDescriptionJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.description, itemDescription);
            // The item is passed alongside the checked state, so the listener can tell which item
            // was toggled. This can be null.
            SwitchView.bindCheckedAndListener(this.switchButton, itemIsChecked, item);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
