package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel;

/**
 * Base type for the cardboard overlay layout; holds the back button, the root and the bindable
 * view model.
 */
public abstract class FragmentPlaybackCardboardOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout backButton;

  @NonNull
  public final ConstraintLayout cardboardOverlay;

  @Bindable
  public CardboardViewModel mViewModel;

  public FragmentPlaybackCardboardOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedLinearLayout backButton,
      ConstraintLayout cardboardOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cardboardOverlay = cardboardOverlay;
  }

  public abstract void setViewModel(@Nullable CardboardViewModel viewModel);

  @Nullable
  public CardboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot follows the LayoutInflater rule and needs a
   * non-null root.
   */
  @NonNull
  public static FragmentPlaybackCardboardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaybackCardboardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackCardboardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind route points at layout D3, so the returned view tree always matches
    // this binding's fields.
    return ViewDataBinding.<FragmentPlaybackCardboardOverlayBinding>inflateInternal(inflater, R.layout.D3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackCardboardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackCardboardOverlayBinding>inflateInternal(inflater, R.layout.D3, null, false, component);
  }

  public static FragmentPlaybackCardboardOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackCardboardOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from layout D3.
    return (FragmentPlaybackCardboardOverlayBinding)bind(component, view, R.layout.D3);
  }
}
