package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductNoticeUkeBinder;

/**
 * Exposes the arrow icon, the left icon and the notice text; the fragment handles clicks and the
 * binder supplies state.
 */
public abstract class ViewProductNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView noticeTextView;

    @Bindable
    public ProductFragment mFragment;
    @Bindable
    public ProductNoticeUkeBinder mBinder;

    /**
     * The view arguments must already be mapped from the layout, since the fields are final and
     * never reassigned.
     */
    public ViewProductNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImageView
        , ImageView iconImageView
        , TextView noticeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImageView = arrowImageView;
        this.iconImageView = iconImageView;
        this.noticeTextView = noticeTextView;
    }

    /**
     * Setting the fragment alone marks a dirty bit but changes no view; it is read only when the
     * arrow is clicked.
     */
    public abstract void setFragment(@Nullable ProductFragment Fragment);

    @Nullable
    public ProductFragment getFragment() {
        return mFragment;
    }

    /**
     * Setting the binder refreshes the arrow drawable, its visibility, the notice text and the
     * line limit.
     */
    public abstract void setBinder(@Nullable ProductNoticeUkeBinder Binder);

    @Nullable
    public ProductNoticeUkeBinder getBinder() {
        return mBinder;
    }

    @Deprecated
    @NonNull
    public static ViewProductNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to root or only takes its
        // layout params.
        return (ViewProductNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Gh, root, attachToParent,
                component);
    }

    @Deprecated
    @NonNull
    public static ViewProductNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, root-level layout params from the XML are dropped.
        return (ViewProductNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Gh, null, false, component);
    }

    @NonNull
    public static ViewProductNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default component, so adapters registered globally through DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProductNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductNoticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from layout Gh, otherwise the bind cannot match it to
        // this class.
        return (ViewProductNoticeBinding) ViewDataBinding.bind(component, view, R.layout.Gh);
    }
}
