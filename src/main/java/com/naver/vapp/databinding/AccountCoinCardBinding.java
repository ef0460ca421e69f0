package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Views and variable of layout account_coin_card, the "My" menu's coin card: the coin total and the
 * gift badge, bound from the shared MyCommonMenuViewModel by AccountCoinCardBindingImpl.
 */
public abstract class AccountCoinCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView badgeImage;
    @Bindable
    protected MyCommonMenuViewModel mViewModel;

    protected AccountCoinCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amountText, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.badgeImage = badgeImage;
    }

    public abstract void setViewModel(@Nullable MyCommonMenuViewModel viewModel);

    @Nullable
    public MyCommonMenuViewModel getViewModel() {
        return mViewModel;
    }
}
