package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.theme.FanshipColorTheme;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for layout R.layout.n2 with a single bindable theme variable.
 */
public abstract class FragmentErrorNormalErrorBinding extends ViewDataBinding {
    @Bindable
    public FanshipColorTheme mTheme;
    @NonNull
    public final AlphaPressedTextView button;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the theme for the layout's expressions; see the subclass for whether it triggers a
     * rebind.
     */
    public abstract void setTheme(@Nullable FanshipColorTheme theme);

    /**
     * Parameter names differ from the fields: tvContent feeds contentText and tvTitle feeds
     * titleText, so keep the argument order aligned with the subclass call.
     */
    public FragmentErrorNormalErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedTextView button, FrameLayout rootLayout, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentErrorNormalErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorNormalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so root layout params are not applied.
        return (FragmentErrorNormalErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n2, null, false, component);
    }

    @NonNull
    public static FragmentErrorNormalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorNormalErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentErrorNormalErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n2, root, attachToRoot, component);
    }

    public static FragmentErrorNormalErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorNormalErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.n2 or binding fails.
        return (FragmentErrorNormalErrorBinding) ViewDataBinding.bind(component, view, R.layout.n2);
    }

    @Nullable
    public FanshipColorTheme getTheme() {
        // Null until setTheme or setVariable has been called.
        return this.mTheme;
    }
}
