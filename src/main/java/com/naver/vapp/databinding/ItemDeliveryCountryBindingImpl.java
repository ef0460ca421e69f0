/*
 * Binds one country row of the delivery country list. The TextView shows the wrapped country's
 * name, and a tap on the FrameLayout root calls the dialog's onCountrySelected with that row's
 * item. setItem and setListener store a value, set its dirty bit and schedule a rebind.
 * executeBindings then reads and clears the bits and refreshes only what they touch. Bit 0x1 is
 * the item, 0x2 is the listener, and 0x4 is the full refresh that the constructor requests through
 * invalidateAll.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout item_delivery_country: a country of the delivery country list (its name; a tap selects it).
 */
public class ItemDeliveryCountryBindingImpl extends ItemDeliveryCountryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDeliveryCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale; since executeBindings tests masks 0x5 and 0x7, both
                // the text and the click listener are redone.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the item and listener ids; a value of the wrong type for a known
        // id fails at the cast.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper) variable);
        }
        else if (com.naver.vapp.BR.listener == variableId) {
            setListener((com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper item) {
        this.mItem = item;
        synchronized(this) {
            // OR-ing keeps a pending listener change from being lost when the item also changes
            // before the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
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
        com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper item = mItem;
        java.lang.String text = null;
        // Mask 0x5 is the item bit plus the full-refresh bit. A setListener alone (0x2) skips the
        // text, while setItem (0x1) redraws it.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item, or a wrapper whose country is null, leaves text null, and null is what
            // the TextView receives.
            if (item != null && item.country != null) {
                text = item.country.getCountryName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        final com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog listener = mListener;
        final com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper clickedItem = item;
        // Any of the three bits rebuilds the listener, because the lambda captures the item at
        // bind time; after setItem (0x1) an old closure would still report the previous country. A
        // null listener leaves the row with no click listener.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.onCountrySelected(clickedItem));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
