package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of layout c3; gradation is an included layout's own binding, not a plain view.
 */
public abstract class FragmentMomentPlaybackUiBinding extends ViewDataBinding {
    @NonNull
    public final TextView channelName;
    @NonNull
    public final ConstraintLayout goToOrigin;
    @NonNull
    public final TextView goToOriginVideo;
    /**
     * Its views are reached through this nested binding.
     */
    @NonNull
    public final ViewMomentPlaybackGradationBinding gradation;
    @NonNull
    public final ConstraintLayout like;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final ConstraintLayout momentInfo;
    @NonNull
    public final ImageView momentMore;
    @NonNull
    public final LinearLayout momentMoreContainer;
    @NonNull
    public final FrameLayout momentMoreLayout;
    @NonNull
    public final ImageView momentPlayList;
    @NonNull
    public final TextView momentTitle;
    @NonNull
    public final ConstraintLayout uiLayer;
    @NonNull
    public final TextView userInfo;

    /**
     * Views must be passed in field order; the subclass casts each slot to match.
     */
    public FragmentMomentPlaybackUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView channelName, ConstraintLayout goToOrigin, TextView goToOriginVideo
        , ViewMomentPlaybackGradationBinding gradation, ConstraintLayout like, ImageView likeButton
        , TextView likeCount, ConstraintLayout momentInfo, ImageView momentMore
        , LinearLayout momentMoreContainer, FrameLayout momentMoreLayout, ImageView momentPlayList
        , TextView momentTitle, ConstraintLayout uiLayer, TextView userInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelName = channelName;
        this.goToOrigin = goToOrigin;
        this.goToOriginVideo = goToOriginVideo;
        this.gradation = gradation;
        this.like = like;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.momentInfo = momentInfo;
        this.momentMore = momentMore;
        this.momentMoreContainer = momentMoreContainer;
        this.momentMoreLayout = momentMoreLayout;
        this.momentPlayList = momentPlayList;
        this.momentTitle = momentTitle;
        this.uiLayer = uiLayer;
        this.userInfo = userInfo;
    }
    @NonNull
    public static FragmentMomentPlaybackUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPlaybackUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so root layout params wait until attachment.
        return (FragmentMomentPlaybackUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c3, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMomentPlaybackUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPlaybackUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root as well as returned.
        return (FragmentMomentPlaybackUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.c3, root, attachToRoot, bindingComponent);
    }
    public static FragmentMomentPlaybackUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMomentPlaybackUiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of layout c3, or the cast fails.
        return (FragmentMomentPlaybackUiBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.c3);
    }
}
