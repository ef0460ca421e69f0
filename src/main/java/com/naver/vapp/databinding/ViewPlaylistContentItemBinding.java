package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData;

/**
 * Binding for one playlist content item; the generated implementation fills it from a
 * PlaylistItemData.
 */
public abstract class ViewPlaylistContentItemBinding extends ViewDataBinding {

    /**
     * Set it through setItem, which marks the binding dirty and requests a rebind.
     */
    @Bindable
    public PlaylistItemData item;

    @NonNull
    public final MaterialCardView imageLayout;

    @NonNull
    public final RoundedRectangleLayout timeLayout;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final VideoImageView videoImageView;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * The constructor arguments follow the order of the mapped bindings array from the layout.
     */
    public ViewPlaylistContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView imageLayout, RoundedRectangleLayout timeLayout, TextView timeView, TextView titleView, VideoImageView videoImageView, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.timeLayout = timeLayout;
        this.timeView = timeView;
        this.titleView = titleView;
        this.videoImageView = videoImageView;
        this.watchedProgress = watchedProgress;
    }

    public abstract void setItem(@Nullable PlaylistItemData item);

    @Nullable
    public PlaylistItemData getItem() {
        return item;
    }

    @NonNull
    public static ViewPlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default binding component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because it takes an explicit component; the non-deprecated overloads pass the
     * default.
     */
    @Deprecated
    @NonNull
    public static ViewPlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewPlaylistContentItemBinding>inflateInternal(inflater, R.layout.th, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPlaylistContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewPlaylistContentItemBinding>inflateInternal(inflater, R.layout.th, null, false, component);
    }

    /**
     * The view must be the root of this item layout.
     */
    public static ViewPlaylistContentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaylistContentItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlaylistContentItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.th);
    }
}
