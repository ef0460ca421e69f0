package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.q3 layout. It holds the title and content text views.
 */
public abstract class FragmentMyMomentErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both views are TextViews, so swapping the argument order would compile but silently exchange
     * the title and the content.
     */
    public FragmentMyMomentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentMyMomentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMomentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every path must use the same layout id, R.layout.q3.
        return (FragmentMyMomentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent.
        return (FragmentMyMomentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q3, null, false, component);
    }

    public static FragmentMyMomentErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyMomentErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an R.layout.q3 layout.
        return (FragmentMyMomentErrorBinding) ViewDataBinding.bind(component, view, R.layout.q3);
    }
}
