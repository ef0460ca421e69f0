/*
 * Declares four views of an ad-overlay layout as public final fields, and the static inflate and
 * bind entry points for it. The overloads without a component use DataBindingUtil's default
 * component and hand off to the deprecated ones, which inflate or bind layout
 * R.layout.fragment_playback_ad_overlay through ViewDataBinding; a generated subclass supplies the
 * mapped views to the constructor.
 */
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

/**
 * Views and variables of layout fragment_playback_ad_overlay, bound by FragmentPlaybackAdOverlayBindingImpl.
 */
public abstract class FragmentPlaybackAdOverlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Typed as plain View, as is overlay, so only View methods are available on them without a cast.
   */
  @NonNull
  public final android.view.View dimView;

  @NonNull
  public final android.view.View overlay;

  /**
   * Arguments arrive in the subclass's mapping order; each field is set once here and never
   * reassigned.
   */
  protected FragmentPlaybackAdOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView thumbnail, android.widget.FrameLayout container, android.view.View dimView, android.view.View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
    this.dimView = dimView;
    this.overlay = overlay;
  }

  @NonNull
  public static FragmentPlaybackAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<FragmentPlaybackAdOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_ad_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPlaybackAdOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_ad_overlay, null, false, component);
  }

  public static FragmentPlaybackAdOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackAdOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from this layout; the cast assumes the binding found or created
    // for it has this type.
    return (FragmentPlaybackAdOverlayBinding) bind(component, view, R.layout.fragment_playback_ad_overlay);
  }
}
