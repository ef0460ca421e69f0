package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.shared.playback.model.IVideoModel;

/**
 * Header for the playback "more" list; it shows data from one IVideoModel in layout Z6.
 */
public abstract class ItemPlaybackMoreHeaderBinding extends ViewDataBinding {

    /**
     * Public so generated code can read it directly; set it only through setVideoModel, or no
     * rebind is scheduled.
     */
    @Bindable
    public IVideoModel mVideoModel;

    @NonNull
    public final View topDivider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final TextView boardNameText;

    @NonNull
    public final TextView channelNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView multinationalTitleText;

    @NonNull
    public final TextView originVidText;

    /**
     * The views are final and fixed at construction; only mVideoModel changes over the binding's
     * life.
     */
    public ItemPlaybackMoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, Guideline guideline, ImageView coverImage, ProfileImageView profileImage, TextView boardNameText, TextView channelNameText, TextView timeText, TextView nickNameText, TextView multinationalTitleText, TextView originVidText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.guideline = guideline;
        this.coverImage = coverImage;
        this.profileImage = profileImage;
        this.boardNameText = boardNameText;
        this.channelNameText = channelNameText;
        this.timeText = timeText;
        this.nickNameText = nickNameText;
        this.multinationalTitleText = multinationalTitleText;
        this.originVidText = originVidText;
    }

    @NonNull
    public static ItemPlaybackMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so it takes any binding adapters registered there.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaybackMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Built with no parent, so the root's layout params are not resolved until it is added to
        // a parent.
        return ViewDataBinding.<ItemPlaybackMoreHeaderBinding>inflateInternal(inflater, R.layout.item_playback_more_header, null, false, component);
    }

    @NonNull
    public static ItemPlaybackMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaybackMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The parent provides layout params; the view is added to it only when attachToParent is
        // true.
        return ViewDataBinding.<ItemPlaybackMoreHeaderBinding>inflateInternal(inflater, R.layout.item_playback_more_header, parent, attachToParent, component);
    }

    public static ItemPlaybackMoreHeaderBinding bind(@NonNull View view) {
        // The view must be the root of a Z6 layout, or the returned binding cannot be cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaybackMoreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlaybackMoreHeaderBinding)bind(component, view, R.layout.item_playback_more_header);
    }

    /**
     * Implementations must mark the model dirty and request a rebind; assigning the field alone
     * does not refresh the views.
     */
    public abstract void setVideoModel(@Nullable IVideoModel videoModel);

    @Nullable
    public IVideoModel getVideoModel() {
        // Returns null until a model is set, or after one is cleared with null.
        return mVideoModel;
    }
}
