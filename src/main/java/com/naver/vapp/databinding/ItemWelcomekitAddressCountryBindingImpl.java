package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;

/**
 * No views are mapped by id alone, so all five slots come from tagged views. Slot 0 is the root
 * ConstraintLayout.
 */
public class ItemWelcomekitAddressCountryBindingImpl extends ItemWelcomekitAddressCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWelcomekitAddressCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ItemWelcomekitAddressCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.countryBtn.setTag(null);
        this.countryCodeTv.setTag(null);
        this.countryNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit. Both 0x5 and 0x6 include it, so every view is rebound
                // after this.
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
        // Ids BR.modifyMode and BR.countryItem must stay equal to the ones given to notifyPropertyChanged in the two
        // setters.
        if (com.naver.vapp.BR.modifyMode == variableId) {
            setModifyMode((Boolean) variable);
        }
        else if (com.naver.vapp.BR.countryItem == variableId) {
            setCountryItem((AddressCountryCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryItem(@Nullable AddressCountryCode CountryItem) {
        this.mCountryItem = CountryItem;
        synchronized(this) {
            // Bit 0x2 marks countryItem. It triggers only the text updates under mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countryItem);
        super.requestRebind();
    }

    @Override
    public void setModifyMode(@Nullable Boolean IsModifyMode) {
        this.mModifyMode = IsModifyMode;
        synchronized(this) {
            // Bit 0x1 marks modifyMode. It triggers only the visibility and alpha updates under
            // mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.modifyMode);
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
        java.lang.Boolean isModifyMode = mModifyMode;
        int countryBtnViewVISIBLEViewGONE = 0;
        float rootLayoutAndroidAlphaIsModifyModeInt1Float05Float10 = 0f;
        com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode countryItem = mCountryItem;
        java.lang.String countryItemCountryName = null;
        java.lang.String countryItemCountryCode = null;
        boolean isModifyModeInt1 = false;

        // safeUnbox turns a null modifyMode into false. So null gives alpha 1.0 and a visible
        // button, the same as false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(isModifyMode)
                isModifyModeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(isModifyMode);

            if((dirtyFlags & 0x5L) != 0) {
                if(isModifyModeInt1) {
                        // Bits 0x8 to 0x40 only record which branch was taken. No later test reads
                        // them.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewDataBinding.safeUnbox(isModifyMode) ? 0.5f : 1.0f
                rootLayoutAndroidAlphaIsModifyModeInt1Float05Float10 = (isModifyModeInt1) ? 0.5f : 1.0f;
                // read ViewDataBinding.safeUnbox(isModifyMode) ? View.GONE : View.VISIBLE
                countryBtnViewVISIBLEViewGONE = ((isModifyModeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null countryItem both strings stay null, and setText then clears the text views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (countryItem != null) {
                        // read countryItem.countryName
                        countryItemCountryName = countryItem.getCountryName();
                        // read countryItem.countryCode
                        countryItemCountryCode = countryItem.getCountryCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.countryBtn.setVisibility(countryBtnViewVISIBLEViewGONE);
            // setAlpha is only called when the build SDK is at least 11. Example: modify mode true
            // gives alpha 0.5 and the button GONE.
            if(getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(rootLayoutAndroidAlphaIsModifyModeInt1Float05Float10);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeTv, countryItemCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameTv, countryItemCountryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modifyMode
        flag 1 (0x2L): countryItem
        flag 2 (0x4L): null
        flag 3 (0x8L): modifyMode false, alpha 1.0f
        flag 4 (0x10L): modifyMode true, alpha 0.5f
        flag 5 (0x20L): modifyMode false, android.view.View.VISIBLE
        flag 6 (0x40L): modifyMode true, android.view.View.GONE
    flag mapping end*/
}
