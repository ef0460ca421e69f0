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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.playback.component.LiveEndOverlayFragment;

/**
 * Base binding for the fragment_playback_live_end layout. The concrete subclass supplies
 * setLiveEndContext and the view lookups, and every view field is assigned once in the
 * constructor.
 */
public abstract class FragmentPlaybackLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncludeDefaultFace5656Binding defaultFace;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout replayLayout;

  @NonNull
  public final ConstraintLayout nextLayout;

  @NonNull
  public final TextView nextTitleText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * This holds the value last given to setLiveEndContext. It may be null until a context is set,
   * and the getter returns it unchanged.
   */
  @Bindable
  protected LiveEndOverlayFragment.LiveEndContex liveEndContext;

  protected FragmentPlaybackLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout,
      IncludeDefaultFace5656Binding defaultFace, ImageView thumbnailImage, TextView titleText,
      ImageView closeButton, ConstraintLayout replayLayout, ConstraintLayout nextLayout,
      TextView nextTitleText, TextView countdownText, ImageView nextImage,
      ConstraintLayout recommendLayout, ConstraintLayout bottomLayout, RecyclerView recyclerView,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.defaultFace = defaultFace;
    // The included layout's binding is registered as a child, so bound variables and pending
    // updates propagate into it. Without this call the included views would never refresh.
    setContainedBinding(this.defaultFace);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.replayLayout = replayLayout;
    this.nextLayout = nextLayout;
    this.nextTitleText = nextTitleText;
    this.countdownText = countdownText;
    this.nextImage = nextImage;
    this.recommendLayout = recommendLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Nullable
  public LiveEndOverlayFragment.LiveEndContex getLiveEndContext() {
    return liveEndContext;
  }

  /**
   * The subclass implements this. It stores the context and schedules the rebind, so callers
   * should not write the field directly.
   */
  public abstract void setLiveEndContext(
      @Nullable LiveEndOverlayFragment.LiveEndContex liveEndContext);

  @NonNull
  public static FragmentPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component and keeps the root/attach semantics of
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates fragment_playback_live_end. When attachToRoot is true the view is added to
    // root, and root then must not be null.
    return ViewDataBinding.<FragmentPlaybackLiveEndBinding>inflateInternal(inflater, R.layout.fragment_playback_live_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with no attach, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentPlaybackLiveEndBinding>inflateInternal(inflater, R.layout.fragment_playback_live_end, null, false, component);
  }

  public static FragmentPlaybackLiveEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_playback_live_end layout, or the binding lookup
    // fails.
    return (FragmentPlaybackLiveEndBinding)bind(component, view, R.layout.fragment_playback_live_end);
  }
}
