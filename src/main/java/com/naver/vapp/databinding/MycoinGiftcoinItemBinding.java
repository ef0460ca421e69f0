package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.model.store.GiftCoin;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel;

/**
 * Binding base for a gift coin row; it holds the coin item and the view model used for the row
 * together.
 */
public abstract class MycoinGiftcoinItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView earnedCoinDateTextView;
    @NonNull
    public final TextView earnedCoinTitleTextView;
    @NonNull
    public final AlphaPressedTextView giftTextView;
    @Bindable
    public GiftCoin mGiftCoin;
    @Bindable
    public MyCoinViewModel mViewModel;

    public MycoinGiftcoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView earnedCoinDateTextView, TextView earnedCoinTitleTextView, AlphaPressedTextView giftTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.earnedCoinDateTextView = earnedCoinDateTextView;
        this.earnedCoinTitleTextView = earnedCoinTitleTextView;
        this.giftTextView = giftTextView;
    }

    public abstract void setGiftCoin(@Nullable GiftCoin giftCoin);

    @Nullable
    public GiftCoin getGiftCoin() {
        return mGiftCoin;
    }

    public abstract void setViewModel(@Nullable MyCoinViewModel viewModel);

    @Nullable
    public MyCoinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MycoinGiftcoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MycoinGiftcoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.qb, root, attachToRoot, component);
    }

    @NonNull
    public static MycoinGiftcoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MycoinGiftcoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MycoinGiftcoinItemBinding>inflateInternal(inflater, R.layout.qb, null, false, component);
    }

    /**
     * Casts to this type, so the view must be the root of the same layout that inflate uses.
     */
    public static MycoinGiftcoinItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MycoinGiftcoinItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MycoinGiftcoinItemBinding)bind(component, view, R.layout.qb);
    }
}
