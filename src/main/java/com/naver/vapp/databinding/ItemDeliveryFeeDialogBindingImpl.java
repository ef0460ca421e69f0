package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;
import com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog;

/**
 * Binds a country row, toggling its check mark and title color by selection, and forwards row
 * clicks to the dialog.
 */
public class ItemDeliveryFeeDialogBindingImpl extends ItemDeliveryFeeDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final AlphaPressedRelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ItemDeliveryFeeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryFeeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.check.setTag(null);
        this.mboundView0 = (AlphaPressedRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        // Callback ID 1 is shared by every row click; the single-argument case calls
        // onCountrySelected with the current item.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the constant pass that attaches the click listener; 0x1 and 0x2 track the
                // two variables.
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
        // BR.countryList and BR.countryItem are the variable IDs that setCountryList and setCountryItem also raise through
        // notifyPropertyChanged, so the pairs must match.
        if (com.naver.vapp.BR.countryList == variableId) {
            setCountryList((DeliveryCountryListDialog) variable);
        }
        else if (com.naver.vapp.BR.countryItem == variableId) {
            setCountryItem((DeliveryCountryListDialog.CountryItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryList(@Nullable DeliveryCountryListDialog CountryList) {
        this.mCountryList = CountryList;
        synchronized(this) {
            // Only the listener reads mCountryList, so this flag triggers no view update of its
            // own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countryList);
        super.requestRebind();
    }
    @Override
    public void setCountryItem(@Nullable DeliveryCountryListDialog.CountryItemWrapper CountryItem) {
        this.mCountryItem = CountryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countryItem);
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
        DeliveryCountryListDialog.CountryItemWrapper countryItem = mCountryItem;
        String countryItemCountryCodeCountryNameCountryCodeCountryNameJavaLangStringCountryItemCountryName = null;
        int countryItemSelectedViewVISIBLEViewGONE = 0;
        int countryItemSelectedTitleColor = 0;
        String countryItemCountryName = null;
        String countryItemCountryCode = null;
        boolean countryItemSelected = false;
        AddressCountryCode countryItemCountry = null;

        // 0x6 covers a change to the item or the initial pass; a change to the country list alone
        // leaves the views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the row reads as unselected, so the check mark is GONE and the
                // title is semi-transparent.
                if (countryItem != null) {
                    // read countryItem.selected
                    countryItemSelected = countryItem.selected;
                    // read countryItem.country
                    countryItemCountry = countryItem.country;
                }
            // These extra bits are set only on the local copy and are never tested afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(countryItemSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read countryItem.selected ? View.VISIBLE : View.GONE
                countryItemSelectedViewVISIBLEViewGONE = ((countryItemSelected) ? (View.VISIBLE) : (View.GONE));

                // opaque black when selected, half-transparent black otherwise
                countryItemSelectedTitleColor = ((countryItemSelected) ? (-16777216) : (Integer.MIN_VALUE));

                if (countryItemCountry != null) {
                    // read countryItem.country.getCountryCode()
                    countryItemCountryCode = countryItemCountry.getCountryCode();
                    // read countryItem.country.getCountryName()
                    countryItemCountryName = countryItemCountry.getCountryName();
                }

                // read String.format("(%s) %s", countryItem.country.getCountryCode(), countryItem.country.getCountryName())
                countryItemCountryCodeCountryNameCountryCodeCountryNameJavaLangStringCountryItemCountryName = String.format("(%s) %s", countryItemCountryCode, countryItemCountryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.check.setVisibility(countryItemSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, countryItemCountryCodeCountryNameCountryCodeCountryNameJavaLangStringCountryItemCountryName);
            this.title.setTextColor(countryItemSelectedTitleColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on the initial pass, since mCallback3 never changes.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Both fields are read when the click happens, so a click after a rebind uses the newest
        // item; with no dialog the click does nothing.
        DeliveryCountryListDialog countryList = mCountryList;
        DeliveryCountryListDialog.CountryItemWrapper countryItem = mCountryItem;

        if (countryList != null) {
            countryList.onCountrySelected(countryItem);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
