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

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;

/**
 * Data binding for a dialog layout: holds its text views and Lottie view, plus the two bound
 * strings that the implementation combines into the guide text.
 */
public abstract class DialogChannelJoinCompleteBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView guideTv;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @Bindable
    public String channelName;

    @Bindable
    public String fullText;

    /**
     * Stores the views the implementation pulls from the mapped binding array; the argument order
     * decides which view each field gets, so it must match the caller.
     */
    public DialogChannelJoinCompleteBinding(
            Object _bindingComponent, View _root, int _localFieldCount, TextView confirmTv, TextView guideTv,
            LottieAnimationView lottieIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmTv = confirmTv;
        this.guideTv = guideTv;
        this.lottieAnimation = lottieIv;
    }

    /**
     * Implementations store the value, mark it dirty and ask for a rebind; the view updates on the
     * next binding pass, not right away.
     */
    public abstract void setChannelName(@Nullable String newValue);
    @Nullable
    public String getChannelName() {
        return channelName;
    }

    public abstract void setFullText(@Nullable String newValue);
    @Nullable
    public String getFullText() {
        return fullText;
    }

    @NonNull
    public static DialogChannelJoinCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the overloads below all end in inflateInternal on
        // the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChannelJoinCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChannelJoinCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
            component) {
        return ViewDataBinding.<DialogChannelJoinCompleteBinding>inflateInternal(inflater, R.layout.P0, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogChannelJoinCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogChannelJoinCompleteBinding>inflateInternal(inflater, R.layout.P0, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogChannelJoinCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChannelJoinCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChannelJoinCompleteBinding)bind(component, view, R.layout.P0);
    }
}
