package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.ui.component.advertise.AdLayout;
import com.naver.vapp.R;

/**
 * Base binding for the video player layout; the chat and overlay stubs stay uninflated until the
 * proxy inflates them.
 */
public abstract class FragmentVideoV2Binding extends ViewDataBinding {
  @NonNull
  public final AdLayout adLayout;

  @NonNull
  public final ZenteMexView playerView;

  @NonNull
  public final View topBarView;

  @NonNull
  public final View bottomBarView;

  /**
   * A ViewStubProxy stands for a stub that may never be inflated; check it before using the
   * inflated view.
   */
  @NonNull
  public final ViewStubProxy chatViewStub;

  @NonNull
  public final ViewStubProxy overlayViewStub;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  /**
   * The views passed in are stored unchanged; each is set once here and never reassigned.
   */
  protected FragmentVideoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLayout adLayout, ZenteMexView playerView, View topBarView, View bottomBarView,
      ViewStubProxy chatViewStub, ViewStubProxy overlayViewStub, View progressView,
      TextView titleText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.playerView = playerView;
    this.topBarView = topBarView;
    this.bottomBarView = bottomBarView;
    this.chatViewStub = chatViewStub;
    this.overlayViewStub = overlayViewStub;
    this.progressView = progressView;
    this.titleText = titleText;
    this.container = container;
  }

  /**
   * Inflates fragment_video_v2 with the default component; attachToRoot follows the LayoutInflater
   * rules.
   */
  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoV2Binding>inflateInternal(inflater, R.layout.fragment_video_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view.
   */
  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoV2Binding>inflateInternal(inflater, R.layout.fragment_video_v2, null, false, component);
  }

  public static FragmentVideoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an untyped component; it works only for views from fragment_video_v2.
   */
  @Deprecated
  public static FragmentVideoV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoV2Binding)bind(component, view, R.layout.fragment_video_v2);
  }
}
