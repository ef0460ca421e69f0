package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_delivery_country: a country of the delivery country list (its name; a tap selects it), a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class ItemDeliveryCountryBinding extends ViewDataBinding {
    @Bindable
    protected com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper mItem;
    @Bindable
    protected com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog mListener;

    protected ItemDeliveryCountryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper item);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog.CountryItemWrapper getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog listener);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog getListener() {
        return mListener;
    }
}
