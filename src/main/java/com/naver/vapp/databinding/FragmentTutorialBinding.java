package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.naver.vapp.R;

/**
 * Binding for fragment_tutorial, holding three views that are all non-null.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView findStarButton;

  @NonNull
  public final ImageView tutorialCopyImageView;

  @NonNull
  public final PlayerView tutorialPlayerView;

  /**
   * Arguments follow the field order and get assigned without checks.
   */
  public FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findStarButton, ImageView tutorialCopyImageView, PlayerView tutorialPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findStarButton = findStarButton;
    this.tutorialCopyImageView = tutorialCopyImageView;
    this.tutorialPlayerView = tutorialPlayerView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload through the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.fragment_tutorial.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast holds only for fragment_tutorial.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
