package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.store.sticker.StickerList;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel;

/**
 * Binding for one purchased sticker row; it exposes the views and the sticker and viewModel
 * variables.
 */
public abstract class ViewPurchasesStickersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView animtagImageView;
    @NonNull
    public final Guideline btnGuideline;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ConstraintLayout descLayout;
    @NonNull
    public final ImageView downloadImage;
    @NonNull
    public final TextView downloadProgressText;
    @NonNull
    public final TextView expirationDateText;
    @NonNull
    public final StickerImageView profileImageView;
    @NonNull
    public final ImageView splitterExpirationImage;
    @NonNull
    public final FrameLayout stickerImgLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.TextView periodLabel;
    @NonNull
    public final android.view.View statusLayout;
    @NonNull
    public final com.naver.vapp.base.widget.DownloadProgress progressBar;
    @Bindable
    public StickerList mSticker;
    @Bindable
    public PurchasesStickerViewModel mViewModel;

    /**
     * Parameter names differ from the field names, for example channel goes into channelText and
     * stickerImg into stickerImgLayout; only the position decides which view goes where.
     */
    public ViewPurchasesStickersBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView animtagImageView, Guideline btnGuideline, TextView channel, ImageView delete, ConstraintLayout descLayout, ImageView download, TextView downloadProgressText, TextView expirationdate, StickerImageView profileImageView, ImageView splitterExpirationdate, FrameLayout stickerImg, TextView title, android.widget.TextView periodLabel, android.view.View statusLayout, com.naver.vapp.base.widget.DownloadProgress progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animtagImageView = animtagImageView;
        this.btnGuideline = btnGuideline;
        this.channelText = channel;
        this.deleteImage = delete;
        this.descLayout = descLayout;
        this.downloadImage = download;
        this.downloadProgressText = downloadProgressText;
        this.expirationDateText = expirationdate;
        this.profileImageView = profileImageView;
        this.splitterExpirationImage = splitterExpirationdate;
        this.stickerImgLayout = stickerImg;
        this.titleText = title;
        this.periodLabel = periodLabel;
        this.statusLayout = statusLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ViewPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is created without a parent; the caller must attach it to a container.
        return (ViewPurchasesStickersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Sh, null, false, component);
    }

    @NonNull
    public static ViewPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchasesStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPurchasesStickersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Sh, root, attachToRoot, component);
    }

    public static ViewPurchasesStickersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPurchasesStickersBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout, or the binding cannot be created.
        return (ViewPurchasesStickersBinding) ViewDataBinding.bind(component, view, R.layout.Sh);
    }

    @Nullable
    public StickerList getSticker() {
        return this.mSticker;
    }

    /**
     * Implementations are expected to mark the binding dirty and request a rebind instead of
     * updating the views at once.
     */
    public abstract void setSticker(@Nullable StickerList stickerList);

    @Nullable
    public PurchasesStickerViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * A null view model leaves the views showing default values.
     */
    public abstract void setViewModel(@Nullable PurchasesStickerViewModel purchasesStickerViewModel);
}
