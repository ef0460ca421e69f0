package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for layout R.layout.e2; its views are fixed in the constructor.
 */
public abstract class FragmentEditNicknameProfileBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final IncludeEditTextLayoutBinding editLayout;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TitleBarView titleBar;

    /**
     * Parameter order must match the order the Impl reads the bindings array.
     */
    public FragmentEditNicknameProfileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, IncludeEditTextLayoutBinding includeEditTextLayoutBinding, ProgressBar progressBar, TitleBarView titleBarView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = relativeLayout;
        this.editLayout = includeEditTextLayoutBinding;
        this.loadingView = progressBar;
        this.titleBar = titleBarView;
    }

    public static FragmentEditNicknameProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditNicknameProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout e2.
        return (FragmentEditNicknameProfileBinding) ViewDataBinding.bind(component, view, R.layout.e2);
    }

    @NonNull
    public static FragmentEditNicknameProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the root is added to viewGroup, which then must not be null.
     */
    @NonNull
    public static FragmentEditNicknameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditNicknameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditNicknameProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e2, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEditNicknameProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The caller adds the returned root view to its hierarchy itself.
        return (FragmentEditNicknameProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.e2, null, false, component);
    }
}
