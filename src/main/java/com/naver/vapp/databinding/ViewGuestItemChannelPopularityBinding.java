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
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Binding for layout R.layout.hg showing a channel's cover image, name and member count.
 */
public abstract class ViewGuestItemChannelPopularityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final TextView countText;

    /**
     * May return null before setChannelInfo is called or after it is set to null.
     */
    @Nullable
    public ChannelInfo getChannelInfo() {
        return this.channelInfo;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, or the views keep showing
     * old data.
     */
    public abstract void setChannelInfo(@Nullable ChannelInfo channelInfo);

    /**
     * Marked bindable so notifyPropertyChanged for this property reaches observers.
     */
    @Bindable
    public ChannelInfo channelInfo;

    /**
     * Views are handed in once by the subclass after lookup and are never replaced.
     */
    public ViewGuestItemChannelPopularityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, TextView channelNameText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.channelNameText = channelNameText;
        this.countText = countText;
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemChannelPopularityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is not attached and parent layout params are not
        // applied.
        return (ViewGuestItemChannelPopularityBinding)inflateInternal(layoutInflater, R.layout.hg, null, false, bindingComponent);
    }

    /**
     * Binds an existing view with the default component; the view must come from R.layout.hg.
     */
    public static ViewGuestItemChannelPopularityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuestItemChannelPopularityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewGuestItemChannelPopularityBinding)bind(bindingComponent, view, R.layout.hg);
    }

    @NonNull
    public static ViewGuestItemChannelPopularityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuestItemChannelPopularityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached) {
        return inflate(layoutInflater, parentViewGroup, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemChannelPopularityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached, @Nullable Object bindingComponent) {
        return (ViewGuestItemChannelPopularityBinding)inflateInternal(layoutInflater, R.layout.hg, parentViewGroup, isAttached, bindingComponent);
    }
}
