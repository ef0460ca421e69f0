package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Option panel binding with two bindable variables. Only lifecycle changes schedule a rebind.
 */
public abstract class FragmentLiveOptionBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedLinearLayout flashLayout;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final TextView flashOnOff;

    @NonNull
    public final TextView flashText;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final View viewHeader;

    @NonNull
    public final AlphaPressedLinearLayout voiceOnlyLayout;

    @NonNull
    public final TextView voiceOnlyOnOff;

    /**
     * It is written by setLifecycle. Reading it directly gives the last value set, or null before
     * any set.
     */
    @Bindable
    public RxLifecycle mLifecycle;

    @Bindable
    public BindingAdapters.WindowInsetsInfo mInsetsInfo;

    /**
     * The order of views here is a contract with the subclass casts. optionLayout is the fifth
     * view argument.
     */
    public FragmentLiveOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AlphaPressedLinearLayout flash, ImageView flashIconImageView,
        TextView flashOnoff, TextView flashTextView, LinearLayout optionLayout, View viewHeader,
        AlphaPressedLinearLayout voiceOnly, TextView voiceOnlyOnoff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashLayout = flash;
        this.flashIcon = flashIconImageView;
        this.flashOnOff = flashOnoff;
        this.flashText = flashTextView;
        this.optionLayout = optionLayout;
        this.viewHeader = viewHeader;
        this.voiceOnlyLayout = voiceOnly;
        this.voiceOnlyOnOff = voiceOnlyOnoff;
    }

    @NonNull
    public static FragmentLiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveOptionBinding>inflateInternal(inflater, R.layout.fragment_live_option, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveOptionBinding>inflateInternal(inflater, R.layout.fragment_live_option, null, false, component);
    }

    public static FragmentLiveOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveOptionBinding)bind(component, view, R.layout.fragment_live_option);
    }

    /**
     * Implementations mark the binding dirty so the insets binding runs again.
     */
    public abstract void setLifecycle(@Nullable RxLifecycle lifecycle);

    @Nullable
    public RxLifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * Setting this alone does not trigger a rebind in the shown implementation.
     */
    public abstract void setInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo insetsInfo);

    @Nullable
    public BindingAdapters.WindowInsetsInfo getInsetsInfo() {
        return mInsetsInfo;
    }
}
