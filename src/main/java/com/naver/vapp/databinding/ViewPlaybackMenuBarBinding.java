package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.playback.widget.PlaybackImageView;
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel;

/**
 * Binding for R.layout.view_playback_menu_bar. It holds the five button views plus two bindable
 * variables, the window-insets info and the menu view model.
 */
public abstract class ViewPlaybackMenuBarBinding extends ViewDataBinding {
    @NonNull
    public final PlaybackImageView castButton;
    @NonNull
    public final PlaybackImageView chatButton;
    @NonNull
    public final PlaybackImageView likeButton;
    @NonNull
    public final PlaybackImageView moreButton;
    @NonNull
    public final PlaybackImageView playlistButton;
    /**
     * Change this through setWindowInsetsInfo rather than by direct assignment, so the subclass
     * can schedule a rebind.
     */
    @Bindable
    public BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;
    @Bindable
    public PlaybackMenuViewModel mPlaybackMenuViewModel;

    /**
     * The button arguments arrive in the same order as the fields they fill.
     */
    public ViewPlaybackMenuBarBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, PlaybackImageView castButton,
                                         PlaybackImageView chatButton, PlaybackImageView likeButton,
                                         PlaybackImageView moreButton,
                                         PlaybackImageView playlistButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castButton = castButton;
        this.chatButton = chatButton;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.playlistButton = playlistButton;
    }

    @NonNull
    public static ViewPlaybackMenuBarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackMenuBarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_playback_menu_bar using the given component, which may be null.
        return ViewDataBinding.<ViewPlaybackMenuBarBinding>inflateInternal(inflater, R.layout.view_playback_menu_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlaybackMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackMenuBarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Passes a null parent and false for attaching, so the caller is responsible for adding
        // the root view to a hierarchy.
        return ViewDataBinding.<ViewPlaybackMenuBarBinding>inflateInternal(inflater, R.layout.view_playback_menu_bar, null, false, component);
    }

    public static ViewPlaybackMenuBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ViewPlaybackMenuBarBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The view must have been inflated from R.layout.view_playback_menu_bar, or the cast to
        // this type fails.
        return (ViewPlaybackMenuBarBinding) bind(component, view, R.layout.view_playback_menu_bar);
    }

    /**
     * Null is accepted here. What a null value does to the bound views is decided by the subclass
     * and the layout's binding expressions.
     */
    public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

    @Nullable
    public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return mWindowInsetsInfo;
    }

    /**
     * Implementations store the value and schedule a rebind of the views that depend on it.
     */
    public abstract void setPlaybackMenuViewModel(@Nullable PlaybackMenuViewModel playbackMenuViewModel);

    @Nullable
    public PlaybackMenuViewModel getPlaybackMenuViewModel() {
        return mPlaybackMenuViewModel;
    }
}
