package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the ad chat overlay layout; each final field holds a view found in that layout, and
 * the abstract class is filled in by a concrete subclass that inflateInternal or bind returns.
 */
public abstract class ViewAdChatOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView currency;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    /**
     * The views arrive already found, so this constructor only stores them; the field set has to
     * match the views in the layout, or the cast in bind fails.
     */
    public ViewAdChatOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView arrow, ImageView close, ConstraintLayout container, TextView content, TextView currency,
                                       TextView price, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.close = close;
        this.container = container;
        this.content = content;
        this.currency = currency;
        this.price = price;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Passes the default binding component with no parent, so the root view comes back unattached.
     */
    @NonNull
    public static ViewAdChatOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAdChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAdChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated overloads end here; the explicit component must agree with the one the
        // layout's binding adapters expect.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ad_chat_overlay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewAdChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ad_chat_overlay, null, false, component);
    }

    /**
     * The view has to be the root of an already inflated view_ad_chat_overlay; bind resolves the
     * binding from that layout id before the cast.
     */
    public static ViewAdChatOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAdChatOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAdChatOverlayBinding)ViewDataBinding.bind(component, view, R.layout.view_ad_chat_overlay);
    }
}
