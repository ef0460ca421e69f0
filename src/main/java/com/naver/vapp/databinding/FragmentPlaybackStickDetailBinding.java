package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel;

/**
 * Binding for the fragment_playback_stick_detail layout. Its contents are driven by one bindable
 * StickDetailViewModel.
 */
public abstract class FragmentPlaybackStickDetailBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final AlphaPressedFrameLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView channels;

  @NonNull
  public final TextView cheerCount;

  @NonNull
  public final ImageView cheerCountIcon;

  @NonNull
  public final View imageBackground;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout stickDetail;

  @NonNull
  public final ImageView stickImage;

  @NonNull
  public final TextView title;

  /**
   * Assign this only via setStickViewModel. Setting the field directly does not trigger a rebind,
   * so the text and images stay stale.
   */
  @Bindable
  public StickDetailViewModel mStickViewModel;

  /**
   * Two ConstraintLayouts, panel and stickDetail, share a type. Swapping their argument positions
   * compiles but wires each field to the other view.
   */
  public FragmentPlaybackStickDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AlphaPressedFrameLayout button, TextView buttonText,
      TextView channels, TextView cheerCount, ImageView cheerCountIcon, View imageBackground,
      ConstraintLayout panel, ConstraintLayout stickDetail, ImageView stickImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
    this.buttonText = buttonText;
    this.channels = channels;
    this.cheerCount = cheerCount;
    this.cheerCountIcon = cheerCountIcon;
    this.imageBackground = imageBackground;
    this.panel = panel;
    this.stickDetail = stickDetail;
    this.stickImage = stickImage;
    this.title = title;
  }

  /**
   * Setting a new model or null schedules the bound expressions to run again. With null, the bound
   * views fall back to their default values.
   */
  public abstract void setStickViewModel(@Nullable StickDetailViewModel stickViewModel);

  @Nullable
  public StickDetailViewModel getStickViewModel() {
    return mStickViewModel;
  }

  @NonNull
  public static FragmentPlaybackStickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackStickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: there is no parent, so the caller attaches the root and the root's params
    // are not resolved against a container.
    return ViewDataBinding.<FragmentPlaybackStickDetailBinding>inflateInternal(inflater, R.layout.fragment_playback_stick_detail, null, false, component);
  }

  @NonNull
  public static FragmentPlaybackStickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackStickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackStickDetailBinding>inflateInternal(inflater, R.layout.fragment_playback_stick_detail, root, attachToRoot, component);
  }

  /**
   * Requires a view from fragment_playback_stick_detail. Any other layout fails the cast in the
   * overload below.
   */
  public static FragmentPlaybackStickDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackStickDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaybackStickDetailBinding)bind(component, view, R.layout.fragment_playback_stick_detail);
  }
}
