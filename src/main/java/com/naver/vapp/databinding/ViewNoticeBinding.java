package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout view_notice: the notice mark above a notice post, a list row of a Uke adapter (addBindingOfType).
 */
public abstract class ViewNoticeBinding extends ViewDataBinding {

    protected ViewNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
