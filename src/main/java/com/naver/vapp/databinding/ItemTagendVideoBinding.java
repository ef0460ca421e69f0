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
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.common.RatioCardView;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Base binding for item_tagend_video, holding the card, player, counters and channel views plus
 * two bindable variables.
 */
public abstract class ItemTagendVideoBinding extends ViewDataBinding {
    
    @NonNull
    public final RatioCardView cardView;
    
    @NonNull
    public final TextView channelNameView;
    
    @NonNull
    public final TextView commentCountView;
    
    @NonNull
    public final TextView likeCountView;
    
    @NonNull
    public final ImageView moreView;
    
    @NonNull
    public final TextView playCountView;
    
    @NonNull
    public final AutoPlayVideoView playerView;
    
    @NonNull
    public final ProfileImageView profileView;
    
    @NonNull
    public final TextView timeView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final WatchedProgressView watchedProgressView;
    
    /**
     * When true, the subclass hides the profile image; the channel name view is not affected by
     * this flag.
     */
    @Bindable
    public boolean hideChannel;
    
    @Bindable
    public DeprecatedVideoViewModel viewModel;
    
    /**
     * Views arrive in a fixed order; the subclass maps each from a layout index, so adding a view
     * changes every call site.
     */
    public ItemTagendVideoBinding(Object component, View rootView, int bindingLocalFieldCount,
            RatioCardView cardView, TextView channelNameView, TextView commentCountView, TextView likeCountView,
            ImageView moreView, TextView playCountView, AutoPlayVideoView playerView,
            ProfileImageView profileView, TextView timeView, TextView titleView,
            WatchedProgressView watchedProgressView) {
        super(component, rootView, bindingLocalFieldCount);
        this.cardView = cardView;
        this.channelNameView = channelNameView;
        this.commentCountView = commentCountView;
        this.likeCountView = likeCountView;
        this.moreView = moreView;
        this.playCountView = playCountView;
        this.playerView = playerView;
        this.profileView = profileView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.watchedProgressView = watchedProgressView;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public abstract void setHideChannel(boolean hideChannel);

    @Nullable
    public DeprecatedVideoViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The view model supplies all text, counts and click handlers; passing null clears the bound
     * values to defaults.
     */
    public abstract void setViewModel(@Nullable DeprecatedVideoViewModel viewModel);

    // Method to inflate the binding with the given options.
    @Deprecated
    @NonNull
    public static ItemTagendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflating item_tagend_video; callers in lists normally pass the
        // parent with attachToRoot false.
        return (ItemTagendVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tagend_video, root, attachToRoot, component);
    }

    // Method to inflate the binding with the given component.
    @Deprecated
    @NonNull
    public static ItemTagendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTagendVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tagend_video, null, false, component);
    }

    // Method to bind the view with default options.
    public static ItemTagendVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Method to bind the view with the given component.
    @Deprecated
    public static ItemTagendVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from item_tagend_video.
        return (ItemTagendVideoBinding) bind(component, view, R.layout.item_tagend_video);
    }

    // Method to inflate the binding with default options.
    @NonNull
    public static ItemTagendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Method to inflate the binding with the given root and attachToRoot.
    @NonNull
    public static ItemTagendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
