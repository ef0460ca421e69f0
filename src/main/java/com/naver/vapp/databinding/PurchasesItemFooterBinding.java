package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout purchases_item_footer: the spacer after the light stick purchases, a list row bound through SimpleBindableItem's variables.
 */
public abstract class PurchasesItemFooterBinding extends ViewDataBinding {

    protected PurchasesItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
