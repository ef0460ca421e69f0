package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationLayout;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel;

/**
 * Generated base binding for the confirm application layout; it holds the views with ids and the
 * bindable view model.
 */
public abstract class FragmentConfirmApplicationBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView backButton;
    @NonNull
    public final LinearLayout buttonHolder;
    @NonNull
    public final ConfirmApplicationLayout infoLayout;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final TextView modifyButton;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Kept public for generated access; it is written by the setViewModel subclass override.
     */
    @Bindable
    public ConfirmApplicationViewModel mViewModel;

    public FragmentConfirmApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedImageView backBtn
        , LinearLayout btnHolder
        , ConfirmApplicationLayout infoLayout
        , ConstraintLayout loadingView
        , TextView modifyBtn
        , TextView payBtn
        , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backBtn;
        this.buttonHolder = btnHolder;
        this.infoLayout = infoLayout;
        this.loadingView = loadingView;
        this.modifyButton = modifyBtn;
        this.payButton = payBtn;
        this.titleLayout = titleLayout;
    }

    /**
     * Implemented by the generated subclass, which also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ConfirmApplicationViewModel viewModel);
    @Nullable
    public ConfirmApplicationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to fragment_confirm_application; bind() with another
        // layout throws.
        return (FragmentConfirmApplicationBinding)ViewDataBinding.<FragmentConfirmApplicationBinding>inflateInternal(inflater, R.layout.fragment_confirm_application, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentConfirmApplicationBinding)ViewDataBinding.<FragmentConfirmApplicationBinding>inflateInternal(inflater, R.layout.fragment_confirm_application, null, false, component);
    }
    public static FragmentConfirmApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConfirmApplicationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout.
        return (FragmentConfirmApplicationBinding)ViewDataBinding.<FragmentConfirmApplicationBinding>bind(component, view, R.layout.fragment_confirm_application);
    }
}
