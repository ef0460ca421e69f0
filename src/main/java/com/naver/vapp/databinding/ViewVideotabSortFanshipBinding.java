package com.naver.vapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;

/**
 * Binding for the sort and fanship row; the concrete subclass fills these view fields and rebinds
 * them from the fragment's observables.
 */
public abstract class ViewVideotabSortFanshipBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final AlphaPressedLinearLayout fanshipLayout;

    @NonNull
    public final LinearLayout layout;

    @NonNull

    public final AlphaPressedLinearLayout sortLayout;

    @NonNull
    public final TextView sortTypeText;
    @Bindable
    protected VideoTabFragment fragment;

    /**
     * Views arrive already resolved from the inflated layout; this class only stores them and
     * never looks them up itself.
     */
    protected ViewVideotabSortFanshipBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, LinearLayout layout, TextView sortTypeText, AlphaPressedLinearLayout sortLayout, TextView countText, AlphaPressedLinearLayout fanshipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.sortTypeText = sortTypeText;
        this.sortLayout = sortLayout;
        this.countText = countText;
        this.fanshipLayout = fanshipLayout;
    }
}
