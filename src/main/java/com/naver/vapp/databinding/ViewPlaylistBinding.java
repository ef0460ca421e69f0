package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Binding for the playlist row layout; the generated implementation fills the views from a
 * PlaylistVideoViewModel.
 */
public abstract class ViewPlaylistBinding extends ViewDataBinding {

    /**
     * Read by the subclass when binding; set it only through setViewModel so a rebind is
     * scheduled.
     */
    @Bindable
    public PlaylistVideoViewModel viewModel;

    @NonNull
    public final AutoPlayVideoView videoView;

    @NonNull
    public final TextView titleView;

    /**
     * The view arguments come from the layout's mapped bindings array, so their order must match
     * the layout.
     */
    public ViewPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoPlayVideoView videoView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable PlaylistVideoViewModel viewModel);

    @Nullable
    public PlaylistVideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the result is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component other than the default is discouraged, which is why this overload is
     * deprecated.
     */
    @Deprecated
    @NonNull
    public static ViewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewPlaylistBinding>inflateInternal(inflater, R.layout.rh, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewPlaylistBinding>inflateInternal(inflater, R.layout.rh, null, false, component);
    }

    /**
     * The view must be the root of the layout this binding is for, or binding fails.
     */
    public static ViewPlaylistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlaylistBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.rh);
    }
}
