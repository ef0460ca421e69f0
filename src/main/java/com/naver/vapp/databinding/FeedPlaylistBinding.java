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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.presenter.uke.PlaylistPresenter;

/**
 * Binding for the feed_playlist layout: a thumbnail, a list, a "more" button and a subtitle,
 * driven by a PlaylistViewModel.
 */
public abstract class FeedPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected PlaylistPresenter.PlaylistViewModel mViewModel;

    /**
     * The view arguments come from the subclass, which picks them out of the mapped bindings array
     * by position.
     */
    protected FeedPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnailView, RecyclerView recyclerView, ImageView moreButton,
        TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = thumbnailView;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations store the model and schedule a rebind; views change only after bindings are
     * executed.
     */
    public abstract void setViewModel(@Nullable PlaylistPresenter.PlaylistViewModel viewModel);

    @Nullable
    public PlaylistPresenter.PlaylistViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component; the four-argument form lets a caller pass its
     * own component.
     */
    @NonNull
    public static FeedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.feed_playlist must be the layout that declares this binding, or inflateInternal
        // returns a binding of another type.
        return ViewDataBinding.<FeedPlaylistBinding>inflateInternal(inflater, R.layout.feed_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FeedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent; the caller adds the root view itself.
        return ViewDataBinding.<FeedPlaylistBinding>inflateInternal(inflater, R.layout.feed_playlist, null, false, component);
    }

    public static FeedPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the view must come from feed_playlist for the cast to
        // hold.
        return (FeedPlaylistBinding)bind(component, view, R.layout.feed_playlist);
    }
}
