package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout chart_page_empty: a chart page with no ranking, a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class ChartPageEmptyBinding extends ViewDataBinding {

    protected ChartPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
