package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData;

/**
 * Base binding for the item_playlist layout; each layout variant supplies a subclass that maps its
 * own views onto these shared fields.
 */
public abstract class ItemPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialCardView layoutImage;

    @NonNull
    public final RoundedRectangleLayout layoutTime;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textVideoTitle;

    @NonNull
    public final VideoImageView videoImageView;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Holds the item last passed to setData; executeBindings reads it, so assign it through
     * setData rather than directly or no rebind is scheduled.
     */
    @Bindable
    public PlaylistItemData mData;

    /**
     * The view arguments must already be resolved from the inflated layout; the counter passed up
     * is how many observables the subclass may register.
     */
    public ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, MaterialCardView layoutImage,
            RoundedRectangleLayout layoutTime, TextView textChannelName, TextView textTime,
            TextView textVideoTitle, VideoImageView videoImageView,
            WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.layoutImage = layoutImage;
        this.layoutTime = layoutTime;
        this.textChannelName = textChannelName;
        this.textTime = textTime;
        this.textVideoTitle = textVideoTitle;
        this.videoImageView = videoImageView;
        this.watchedProgress = watchedProgress;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind; null clears texts and
     * hides the rental icon and badge.
     */
    public abstract void setData(@Nullable PlaylistItemData data);

    @Nullable
    public PlaylistItemData getData() {
        return mData;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null root with attachToRoot true cannot attach anything, so callers wanting
     * attachment must supply a root.
     */
    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so layout params from a parent are not applied until the view
        // is added somewhere.
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
    }

    public static ItemPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from a different layout whose binding
        // is not an ItemPlaylistBinding.
        return (ItemPlaylistBinding) ViewDataBinding.bind(component, view, R.layout.item_playlist);
    }
}
