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
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RatioFrameLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebVideoViewModel;

/**
 * Abstract binding for item_channelhome_celeb_video. The implementation class supplies the
 * setters, which mark the binding dirty and schedule a rebind.
 */
public abstract class ItemChannelhomeCelebVideoBinding extends ViewDataBinding {
    @NonNull
    public final RatioFrameLayout autoPlayView;

    @NonNull
    public final ItemChannelhomeCelebFooterBinding footerBinding;

    @NonNull
    public final ItemChannelhomeCelebHeaderBinding headerBinding;

    @NonNull
    public final BadgeView liveBadge;

    @NonNull
    public final TextView playTimeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView videoBadge;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * This field is written by the generated setter. Assigning it directly skips notification and
     * rebinding.
     */
    @Bindable
    public int mBackgroundColor;

    @Bindable
    public ChannelHomeCelebVideoViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the implementation tracks. The included
     * header and footer layouts arrive here already bound as child bindings.
     */
    public ItemChannelhomeCelebVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RatioFrameLayout autoPlayView, ItemChannelhomeCelebFooterBinding footerBinding, ItemChannelhomeCelebHeaderBinding headerBinding, BadgeView liveBadge, TextView playTimeView, TextView titleView, ImageView videoBadge, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPlayView = autoPlayView;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.liveBadge = liveBadge;
        this.playTimeView = playTimeView;
        this.titleView = titleView;
        this.videoBadge = videoBadge;
        this.watchedProgress = watchedProgress;
    }

    public abstract void setBackgroundColor(int backgroundColor);

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Passing null is allowed. Bound views then fall back to their default values.
     */
    public abstract void setViewModel(@Nullable ChannelHomeCelebVideoViewModel viewModel);

    @Nullable
    public ChannelHomeCelebVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemChannelhomeCelebVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. The component-taking overloads are
        // deprecated in favour of this one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomeCelebVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeCelebVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_channelhome_celeb_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeCelebVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_channelhome_celeb_video, null, false, component);
    }

    public static ItemChannelhomeCelebVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomeCelebVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_channelhome_celeb_video. The layout id
        // is passed so the right binding class is looked up.
        return (ItemChannelhomeCelebVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_channelhome_celeb_video);
    }
}
