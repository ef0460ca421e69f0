package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.LoadingView;

/**
 * Base binding for R.layout.view_settings_legal_notice. It has no variables and only exposes
 * views, for code that fills in the notice text and the loading state by hand.
 */
public abstract class ViewSettingsLegalNoticeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final LoadingView loadingView;

    /**
     * The view order is back, close, loading, notice, scroll, title layout, title text. The
     * subclass passes binding indexes 4, 6, 7, 2, 1, 3, 5 in the same order.
     */
    protected ViewSettingsLegalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, ImageView closeImageView, LoadingView loadingView, TextView noticeText, ScrollView scrollView, RelativeLayout titleLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.closeImageView = closeImageView;
        this.loadingView = loadingView;
        this.noticeText = noticeText;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ViewSettingsLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, the same as the other bindings in this package.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewSettingsLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsLegalNoticeBinding>inflateInternal(inflater, R.layout.view_settings_legal_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSettingsLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewSettingsLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root RelativeLayout's layout params wait until it is attached.
        return ViewDataBinding.<ViewSettingsLegalNoticeBinding>inflateInternal(inflater, R.layout.view_settings_legal_notice, null, false, component);
    }

    public static ViewSettingsLegalNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ViewSettingsLegalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_settings_legal_notice, or the binding lookup fails.
        return (ViewSettingsLegalNoticeBinding) ViewDataBinding.<ViewSettingsLegalNoticeBinding>bind(component, view, R.layout.view_settings_legal_notice);
    }

    @NonNull public final TextView noticeText;

    @NonNull public final ScrollView scrollView;

    @NonNull public final RelativeLayout titleLayout;

    @NonNull public final TextView titleTextView;

}
