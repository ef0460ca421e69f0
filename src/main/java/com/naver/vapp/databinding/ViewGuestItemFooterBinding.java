package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.ig, exposing the card and its bottom text.
 */
public abstract class ViewGuestItemFooterBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView bottomText;

    /**
     * Views are passed in by the subclass after lookup and assigned only once.
     */
    public ViewGuestItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.bottomText = bottomText;
    }

    /**
     * Binds an existing view inflated from R.layout.ig using the default component.
     */
    public static ViewGuestItemFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuestItemFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if bind finds the binding class registered for R.layout.ig.
        return (ViewGuestItemFooterBinding)bind(bindingComponent, view, R.layout.ig);
    }

    @NonNull
    public static ViewGuestItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuestItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached) {
        return inflate(layoutInflater, parentViewGroup, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached, @Nullable Object bindingComponent) {
        return (ViewGuestItemFooterBinding)inflateInternal(layoutInflater, R.layout.ig, parentViewGroup, isAttached, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root stays detached and its layout params are not
        // applied.
        return (ViewGuestItemFooterBinding)inflateInternal(layoutInflater, R.layout.ig, null, false, bindingComponent);
    }
}
