package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of layout O3. It declares no bindable variables.
 */
public abstract class FragmentPlaybackUpcomingOverlayBinding extends ViewDataBinding {

    @NonNull
    public final TextView comingSoon;

    @NonNull
    public final TextView comingSoonAt;

    @NonNull
    public final TextView comingSoonMessage;

    @NonNull
    public final LinearLayout liveComingSoonHolder;

    @NonNull
    public final ConstraintLayout upcomingContainer;

    @NonNull
    public final ConstraintLayout upcomingLayout;

    @NonNull
    public final TextView vodComingSoonText;

    /**
     * Subclasses must pass the views in exactly this parameter order. Each one is stored in the
     * matching final field.
     */
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView resizeButton;
    @NonNull
    public final android.view.View resizeArea;
    public FragmentPlaybackUpcomingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView comingSoon, TextView comingSoonAt, TextView comingSoonMessage,
        LinearLayout liveComingSoonHolder, ConstraintLayout upcomingContainer,
        ConstraintLayout upcomingLayout, TextView vodComingSoonText, android.widget.ImageView thumbnail, android.widget.ImageView resizeButton, android.view.View resizeArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.resizeButton = resizeButton;
        this.resizeArea = resizeArea;
        this.comingSoon = comingSoon;
        this.comingSoonAt = comingSoonAt;
        this.comingSoonMessage = comingSoonMessage;
        this.liveComingSoonHolder = liveComingSoonHolder;
        this.upcomingContainer = upcomingContainer;
        this.upcomingLayout = upcomingLayout;
        this.vodComingSoonText = vodComingSoonText;
    }

    @NonNull
    public static FragmentPlaybackUpcomingOverlayBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses whatever default component was set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaybackUpcomingOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not added to any parent.
        return (FragmentPlaybackUpcomingOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.O3, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentPlaybackUpcomingOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlaybackUpcomingOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as well as returned.
        return (FragmentPlaybackUpcomingOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.O3, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlaybackUpcomingOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackUpcomingOverlayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds to a view already inflated from O3 rather than inflating a new one.
        return (FragmentPlaybackUpcomingOverlayBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.O3);
    }
}
