package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Data binding base for the service agreement screen, with two web views, their check rows and an
 * included error layout.
 */
public abstract class ActivityServiceAgreementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final AlphaPressedTextView btnAgree;

    /**
     * Binding of the included error layout, not a view; its root sits inside the progress frame.
     */
    @NonNull
    public final FragmentCommonErrorBinding error;

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final LinearLayout serviceAgreementCheckPrivacyPolicy;

    @NonNull
    public final LinearLayout serviceAgreementCheckTermsOfService;

    @NonNull
    public final WebView serviceAgreementWvPrivacyPolicy;

    @NonNull
    public final WebView serviceAgreementWvTermsOfService;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Field order here does not follow array indexes; the subclass maps each index to its field.
     */
    public ActivityServiceAgreementBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backIcon, AlphaPressedTextView btnAgree,
            FragmentCommonErrorBinding error, FrameLayout progress,
            LinearLayout serviceAgreementCheckPrivacyPolicy,
            LinearLayout serviceAgreementCheckTermsOfService,
            WebView serviceAgreementWvPrivacyPolicy, WebView serviceAgreementWvTermsOfService,
            ConstraintLayout titleLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.btnAgree = btnAgree;
        this.error = error;
        this.progress = progress;
        this.serviceAgreementCheckPrivacyPolicy = serviceAgreementCheckPrivacyPolicy;
        this.serviceAgreementCheckTermsOfService = serviceAgreementCheckTermsOfService;
        this.serviceAgreementWvPrivacyPolicy = serviceAgreementWvPrivacyPolicy;
        this.serviceAgreementWvTermsOfService = serviceAgreementWvTermsOfService;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Not attached to any parent; the caller places the returned root.
        return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.R, null, false, component);
    }

    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which generated subclass to build.
        return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.R, root, attachToRoot, component);
    }

    public static ActivityServiceAgreementBinding bind(@NonNull View view) {
        // Uses the default component, as the other non-deprecated overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceAgreementBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns null or throws if the view was not inflated from this layout.
        return (ActivityServiceAgreementBinding)bind(component, view, R.layout.R);
    }
}
