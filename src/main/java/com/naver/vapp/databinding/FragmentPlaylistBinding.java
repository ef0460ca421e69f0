package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * Base binding for the playlist layout with one variable, the color theme.
 */
public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Bindable so setting it notifies by its binding id.
   */
  @Bindable
  protected FanshipColorTheme mColorTheme;

  /**
   * The three view fields are final and set once from the Impl's mapped slots.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundView, FrameLayout titleLayout, FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleLayout = titleLayout;
    this.videoLayout = videoLayout;
  }

  /**
   * The Impl stores the theme and schedules a rebind.
   */
  public abstract void setColorTheme(@Nullable FanshipColorTheme colorTheme);

  @Nullable
  public FanshipColorTheme getColorTheme() {
    return mColorTheme;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root view to the parent.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout params are not resolved against a container.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
  }

  public static FragmentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view does not come from this layout.
    return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
  }
}
