package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds an Address's zip code, new (street) and old (lot) address strings into three text views.
 */
public class ItemPostalBindingImpl extends ItemPostalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two title texts have ids but no expressions, so they take slots 4 and 5 through the
        // id table.
        sViewsWithIds.put(R.id.hY, 4);
        sViewsWithIds.put(R.id.gY, 5);
    }

    public ItemPostalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 postal, 2 street, 3 lot, 4 and 5 the titles. The order must match
        // the superclass arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPostalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature (lot, postal, root, street, titleLot,
        // titleStreet) and not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The title views are left out because they have no tags to clear.
        this.lotText.setTag(null);
        this.postalText.setTag(null);
        this.rootLayout.setTag(null);
        this.streetText.setTag(null);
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
        // Variable id BR.address is the address; other ids return false.
        if (com.naver.vapp.BR.address == variableId) {
            setAddress((com.naver.vapp.model.myfanship.welcomekit.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.naver.vapp.model.myfanship.welcomekit.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.address);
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
        java.lang.String addressOldAddress = null;
        java.lang.String addressExistZipCode = null;
        com.naver.vapp.model.myfanship.welcomekit.Address Address = this.mAddress;
        java.lang.String addressNewAddress = null;

        // The getters run only when the address or the full bit (0x3) is dirty.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null address all three strings stay null, so the texts are cleared rather
                // than left stale.
                if (Address != null) {
                    // read address.oldAddress
                    addressOldAddress = Address.getOldAddress();
                    // read address.ExistZipCode
                    addressExistZipCode = Address.getExistZipCode();
                    // read address.NewAddress
                    addressNewAddress = Address.getNewAddress();
                }
        }
        // Same mask as the read step, so each text is written exactly when its value was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lotText, addressOldAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalText, addressExistZipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetText, addressNewAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
