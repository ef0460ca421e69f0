package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed handle for view_moment_playback_more_item: one row of the moment "more" popup, with icon,
 * divider, title and description views and a bindable Item.
 */
public abstract class ViewMomentPlaybackMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    /**
     * Only generated subclasses write this, through setItem; getItem returns it with no copying.
     */
    @Bindable
    protected tv.vlive.ui.moment.MomentMorePopupFragment.Item mItem;

    /**
     * Views arrive in the order the generated subclass casts them from its bindings array;
     * swapping parameters would assign views to the wrong fields.
     */
    protected ViewMomentPlaybackMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.view.View dividerView
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
    /**
     * Implementations must mark the item dirty and request a rebind so the row refreshes.
     */
    public abstract void setItem(@Nullable tv.vlive.ui.moment.MomentMorePopupFragment.Item item);

    @Nullable
    public tv.vlive.ui.moment.MomentMorePopupFragment.Item getItem() {
        return mItem;
    }

    @NonNull
    public static ViewMomentPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload taking a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMomentPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMomentPlaybackMoreItemBinding>inflateInternal(inflater, R.layout.view_moment_playback_more_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMomentPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMomentPlaybackMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the row and supplies its layout params.
        return ViewDataBinding.<ViewMomentPlaybackMoreItemBinding>inflateInternal(inflater, R.layout.view_moment_playback_more_item, null, false, component);
    }
    /**
     * The view must be the root of a view_moment_playback_more_item tree, or the cast fails.
     */
    public static ViewMomentPlaybackMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMomentPlaybackMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMomentPlaybackMoreItemBinding) bind(component, view, R.layout.view_moment_playback_more_item);
    }
}
