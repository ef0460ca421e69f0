package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Base binding for R.layout.q4 holding the close button, holder and RecyclerView; it declares no
 * binding variables.
 */
public abstract class FragmentSnsLoginBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView backButton;
    @NonNull
    public final RelativeLayout holder;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSnsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedImageView backButton, RelativeLayout holder, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    /**
     * The overloads without a component argument use the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, no layout params come from a parent and there is nothing to attach to.
        return (FragmentSnsLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q4, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always parentless and unattached, so the caller must add the returned root to a
        // container.
        return (FragmentSnsLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q4, null, false, component);
    }

    public static FragmentSnsLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSnsLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated R.layout.q4 tree instead of inflating a new one.
        return (FragmentSnsLoginBinding) ViewDataBinding.bind(component, view, R.layout.q4);
    }
}
