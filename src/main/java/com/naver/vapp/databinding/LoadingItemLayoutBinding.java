package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout loading_item_layout: a row still loading, a list row bound through SimpleBindableItem's variables.
 */
public abstract class LoadingItemLayoutBinding extends ViewDataBinding {

    protected LoadingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
