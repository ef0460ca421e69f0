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
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.playback.thumbnailseek.PlaybackTimeBar;
import tv.vlive.ui.playback.viewmodel.TimeBarViewModel;

/**
 * Base binding for the VOD overlay layout; the Impl subclass fills the view fields and does the
 * binding.
 */
public abstract class FragmentPlaybackVodOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout rewindLayout;

  @NonNull
  public final ImageView resizeButton;

  @NonNull
  public final AlphaPressedLinearLayout forwardLayout;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AlphaPressedLinearLayout toggleLayout;

  @NonNull
  public final ImageView resizeButtonImage;

  @NonNull
  public final PlaybackTimeBar timeBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Marked bindable so setting it raises a property change by its binding id.
   */
  @Bindable
  protected TimeBarViewModel mTimeBarViewModel;

  /**
   * Each view field is final and assigned exactly once here from the Impl's mapped slots.
   */
  protected FragmentPlaybackVodOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedLinearLayout rewindLayout, ImageView resizeButton,
      AlphaPressedLinearLayout forwardLayout, TextView currentTimeText, ConstraintLayout mediaController,
      TextView durationText, AlphaPressedLinearLayout toggleLayout, ImageView resizeButtonImage,
      PlaybackTimeBar timeBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewindLayout = rewindLayout;
    this.resizeButton = resizeButton;
    this.forwardLayout = forwardLayout;
    this.currentTimeText = currentTimeText;
    this.mediaController = mediaController;
    this.durationText = durationText;
    this.toggleLayout = toggleLayout;
    this.resizeButtonImage = resizeButtonImage;
    this.timeBar = timeBar;
    this.rootLayout = rootLayout;
  }

  /**
   * The Impl stores the model and schedules a rebind; this class only reads it.
   */
  public abstract void setTimeBarViewModel(@Nullable TimeBarViewModel timeBarViewModel);

  @Nullable
  public TimeBarViewModel getTimeBarViewModel() {
    return mTimeBarViewModel;
  }

  @NonNull
  public static FragmentPlaybackVodOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackVodOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot adds the root view to the parent when true; root may be null only with
    // false.
    return ViewDataBinding.<FragmentPlaybackVodOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_vod_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackVodOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackVodOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params of the root are not resolved against any container.
    return ViewDataBinding.<FragmentPlaybackVodOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_vod_overlay, null, false, component);
  }

  public static FragmentPlaybackVodOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackVodOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from this layout.
    return (FragmentPlaybackVodOverlayBinding)bind(component, view, R.layout.fragment_playback_vod_overlay);
  }
}
