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
import com.naver.vapp.ui.moment.MomentPlaylistFragment;
import com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel;

/**
 * Binding for the playlist item layout: the like icon and count are exposed as fields, and the
 * view model and fragment are the two bindable variables that drive it.
 */
public abstract class ViewMomentPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final TextView likeCountText;
    @Bindable
    public MomentPlaylistViewModel playlistViewModel;
    @Bindable
    public MomentPlaylistFragment playlistFragment;

    /**
     * The like image and count views are handed in already resolved, so the subclass decides which
     * slots of the mapped view array feed them.
     */
    public ViewMomentPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView like, TextView likeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeImage = like;
        this.likeCountText = likeCount;
    }

    /**
     * Implementations record the fragment and schedule a rebind; the item's click handler needs it
     * before it can report a selection.
     */
    public abstract void setPlaylistFragment(@Nullable MomentPlaylistFragment playlistFragment);

    @Nullable
    public MomentPlaylistFragment getPlaylistFragment() {
        return playlistFragment;
    }

    /**
     * Implementations record the view model and schedule a rebind; a null view model leaves every
     * bound value at its default.
     */
    public abstract void setPlaylistViewModel(@Nullable MomentPlaylistViewModel playlistViewModel);

    @Nullable
    public MomentPlaylistViewModel getPlaylistViewModel() {
        return playlistViewModel;
    }

    @NonNull
    public static ViewMomentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMomentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMomentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding type.
        return (ViewMomentPlaylistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_playlist_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMomentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewMomentPlaylistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_playlist_item, null, false, component);
    }

    public static ViewMomentPlaylistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMomentPlaylistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the playlist item layout, or the cast to this type cannot hold.
        return (ViewMomentPlaylistItemBinding)bind(component, view, R.layout.view_moment_playlist_item);
    }
}
