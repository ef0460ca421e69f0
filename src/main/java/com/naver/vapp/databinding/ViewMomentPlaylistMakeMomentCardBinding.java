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
import com.naver.vapp.ui.moment.MomentPlaylistFragment;

/**
 * Binding for the make-moment card, whose only variable is the playlist fragment.
 */
public abstract class ViewMomentPlaylistMakeMomentCardBinding extends ViewDataBinding {
    @Bindable
    public MomentPlaylistFragment playlistFragment;

    /**
     * This layout exposes no id'd views, so only the base state is passed up.
     */
    public ViewMomentPlaylistMakeMomentCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations record the fragment and schedule a rebind; the card's background and click
     * target both come from it.
     */
    public abstract void setPlaylistFragment(@Nullable MomentPlaylistFragment playlistFragment);

    @Nullable
    public MomentPlaylistFragment getPlaylistFragment() {
        return playlistFragment;
    }

    @NonNull
    public static ViewMomentPlaylistMakeMomentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMomentPlaylistMakeMomentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMomentPlaylistMakeMomentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding type.
        return (ViewMomentPlaylistMakeMomentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_playlist_make_moment_card, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMomentPlaylistMakeMomentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewMomentPlaylistMakeMomentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_playlist_make_moment_card, null, false, component);
    }

    public static ViewMomentPlaylistMakeMomentCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMomentPlaylistMakeMomentCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the make-moment card layout, or the cast cannot hold.
        return (ViewMomentPlaylistMakeMomentCardBinding)bind(component, view, R.layout.view_moment_playlist_make_moment_card);
    }
}
