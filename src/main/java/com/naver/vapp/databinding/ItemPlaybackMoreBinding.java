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
import com.naver.vapp.ui.playback.menu.MoreItem;

/**
 * Binding for R.layout.J7 with a single bindable MoreItem variable.
 */
public abstract class ItemPlaybackMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageRedDot;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textSubDesc;

    /**
     * May be null. The bindings then fall back to defaults: no icon, no text, and the red dot and
     * subtext gone.
     */
    @Bindable
    public MoreItem mMoreItem;

    public ItemPlaybackMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, ImageView imageRedDot, TextView textDesc, TextView textSubDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.imageRedDot = imageRedDot;
        this.textDesc = textDesc;
        this.textSubDesc = textSubDesc;
    }

    /**
     * Implementations mark the item dirty and request a rebind.
     */
    public abstract void setMoreItem(@Nullable MoreItem moreItem);

    @Nullable
    public MoreItem getMoreItem() {
        return mMoreItem;
    }

    /**
     * Inflates detached with an explicit component.
     */
    @Deprecated
    @NonNull
    public static ItemPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPlaybackMoreBinding>inflateInternal(inflater, R.layout.J7, null, false, component);
    }

    /**
     * Binds an existing R.layout.J7 view, using the default component.
     */
    public static ItemPlaybackMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaybackMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlaybackMoreBinding)bind(component, view, R.layout.J7);
    }

    @NonNull
    public static ItemPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlaybackMoreBinding>inflateInternal(inflater, R.layout.J7, root, attachToRoot, component);
    }
}
