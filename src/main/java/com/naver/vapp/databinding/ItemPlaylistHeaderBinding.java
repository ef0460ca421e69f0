package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistHeaderData;

/**
 * Base binding for the item_playlist_header layout, holding its views and the header data
 * variable.
 */
public abstract class ItemPlaylistHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageDivider;

    @NonNull
    public final SwitchView switchButton;

    @NonNull
    public final TextView textPage;

    @NonNull
    public final TextView textSwitch;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTotalPage;

    /**
     * Set through the subclass setter so changes schedule a rebind; read back by getData.
     */
    @Bindable
    public PlaylistHeaderData mData;

    /**
     * All view arguments come from the inflated header layout and are expected non-null.
     */
    public ItemPlaylistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, Group group, ImageView imageDivider, SwitchView switchButton,
            TextView textPage, TextView textSwitch, TextView textTitle, TextView textTotalPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.group = group;
        this.imageDivider = imageDivider;
        this.switchButton = switchButton;
        this.textPage = textPage;
        this.textSwitch = textSwitch;
        this.textTitle = textTitle;
        this.textTotalPage = textTotalPage;
    }

    /**
     * Implementations store the header data, which may be null, and queue a rebind.
     */
    public abstract void setData(@Nullable PlaylistHeaderData data);

    @Nullable
    public PlaylistHeaderData getData() {
        return mData;
    }

    @NonNull
    public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the header layout resource; the returned binding class depends on which layout
        // variant was inflated.
        return ViewDataBinding.<ItemPlaylistHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Created detached, with no parent layout params applied.
        return ViewDataBinding.<ItemPlaylistHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_header, null, false, component);
    }

    public static ItemPlaylistHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaylistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException when the view was not inflated from item_playlist_header.
        return (ItemPlaylistHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_playlist_header);
    }
}
