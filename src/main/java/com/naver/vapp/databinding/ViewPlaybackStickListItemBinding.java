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

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.component.StickListFragment;

/**
 * Base binding for one light stick list row, exposing its eight views and the event and stick
 * holder variables.
 */
public abstract class ViewPlaybackStickListItemBinding extends ViewDataBinding {

    /**
     * Set through setEvent; the implementation stores it without marking anything dirty, so
     * changing it never causes a rebind.
     */
    @Bindable
    public UkeEvent event;

    @Bindable
    public StickListFragment.StickHolder stickHolder;

    @NonNull
    public final TextView active;

    @NonNull
    public final TextView cheerCount;

    @NonNull
    public final ImageView cheerCountIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View imageBackground;

    @NonNull
    public final TextView rank;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView stickName;

    /**
     * Local field count is chosen by the implementation; it passes 5, one per observable field of
     * the stick holder.
     */
    public ViewPlaybackStickListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView active, TextView cheerCount, ImageView cheerCountIcon, ImageView icon, View imageBackground,
            TextView rank, ImageView rightArrow, TextView stickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.cheerCount = cheerCount;
        this.cheerCountIcon = cheerCountIcon;
        this.icon = icon;
        this.imageBackground = imageBackground;
        this.rank = rank;
        this.rightArrow = rightArrow;
        this.stickName = stickName;
    }

    public abstract void setEvent(@Nullable UkeEvent event);

    @Nullable
    public UkeEvent getEvent() {
        return event;
    }

    public abstract void setStickHolder(@Nullable StickListFragment.StickHolder stickHolder);

    @Nullable
    public StickListFragment.StickHolder getStickHolder() {
        return stickHolder;
    }

    @NonNull
    public static ViewPlaybackStickListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlaybackStickListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Layout R.layout.ph is the one this binding class is generated for; inflating another
        // layout fails the cast.
        return ((ViewPlaybackStickListItemBinding) ViewDataBinding.<ViewPlaybackStickListItemBinding>inflateInternal(inflater, R.layout.ph, root, attachToRoot, component));
    }

    @NonNull
    public static ViewPlaybackStickListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlaybackStickListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewPlaybackStickListItemBinding) ViewDataBinding.<ViewPlaybackStickListItemBinding>inflateInternal(inflater, R.layout.ph, null, false, component));
    }

    public static ViewPlaybackStickListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaybackStickListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view not inflated from R.layout.ph fails in the binding lookup.
        return (ViewPlaybackStickListItemBinding)bind(component, view, R.layout.ph);
    }
}
