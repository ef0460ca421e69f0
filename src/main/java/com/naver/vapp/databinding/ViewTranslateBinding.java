package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.viewmodel.uke.TranslateViewModel;

/**
 * Base type for a single tappable text view that shows translation text from its view model.
 */
public abstract class ViewTranslateBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @Bindable
    protected TranslateViewModel mViewModel;

    protected ViewTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
