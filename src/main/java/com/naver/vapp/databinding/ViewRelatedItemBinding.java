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

import tv.vlive.ui.presenter.RelatedVideoPresenter;
import tv.vlive.ui.widget.BadgeView;

/**
 * Binding for the view_related_item layout; the concrete subclass implements setViewModel and
 * holds the private views.
 */
public abstract class ViewRelatedItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView viewCountView;
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView profileImageView;
    @Bindable
    protected RelatedVideoPresenter.RelatedVideoViewModel viewModel;

    /**
     * The eight view fields are final and assigned once, so each binding stays tied to the views
     * of one inflation.
     */
    protected ViewRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomSpace, TextView durationView, TextView viewCountView, BadgeView badgeView, LinearLayout infoLayout, ImageView thumbnailView, TextView titleView, ImageView profileImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.durationView = durationView;
        this.viewCountView = viewCountView;
        this.badgeView = badgeView;
        this.infoLayout = infoLayout;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.profileImageView = profileImageView;
    }

    /**
     * Accepts null to unbind; implementations schedule a rebind after storing the value.
     */
    public abstract void setViewModel(@Nullable RelatedVideoPresenter.RelatedVideoViewModel viewModel);

    @Nullable
    public RelatedVideoPresenter.RelatedVideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes view_related_item was inflated; another layout id here would throw
        // ClassCastException.
        return (ViewRelatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_related_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view to a
        // container.
        return (ViewRelatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_related_item, null, false, component);
    }

    public static ViewRelatedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_related_item layout, or the cast fails.
        return (ViewRelatedItemBinding) ViewDataBinding.bind(component, view, R.layout.view_related_item);
    }
}
