package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the fanship detail footer layout; the four view fields are fixed at construction and
 * never reassigned.
 */
public abstract class ViewFanshipDetailFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView footerFoldIcon;
    @NonNull
    public final LinearLayout layoutFooterContainer;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView tvFooterTitle;

    /**
     * Parameter order must match the casts in the Impl constructor, which pulls each view from its
     * mapped bindings slot.
     */
    public ViewFanshipDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFooterFold, LinearLayout layoutFooterContainer, ConstraintLayout layoutTitle, TextView tvFooterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerFoldIcon = ivFooterFold;
        this.layoutFooterContainer = layoutFooterContainer;
        this.titleLayout = layoutTitle;
        this.tvFooterTitle = tvFooterTitle;
    }

    @NonNull
    public static ViewFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component; the deprecated overloads exist only to pass a
        // custom one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from the root tag are not applied.
        return (ViewFanshipDetailFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ef, null, false, component);
    }

    @NonNull
    public static ViewFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFanshipDetailFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ef, root, attachToRoot, component);
    }

    /**
     * The view must be the root of this same layout, since the bind lookup is keyed by that layout
     * id.
     */
    public static ViewFanshipDetailFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipDetailFooterBinding)ViewDataBinding.bind(component, view, R.layout.Ef);
    }
}
