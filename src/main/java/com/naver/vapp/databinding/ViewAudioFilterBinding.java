package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel;

/**
 * Binding for one audio filter cell: thumbnail, name and selection mark inside a pressable layout,
 * bound to a live context and a filter view model.
 */
public abstract class ViewAudioFilterBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedRelativeLayout audioFilterLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final ImageView thumbImageView;

  @NonNull
  public final FrameLayout thumbLayout;

  @Bindable
  public LiveContext mLiveContext;

  @Bindable
  public AudioFilterViewModel mViewModel;

  public ViewAudioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedRelativeLayout audioFilterLayout, TextView nameTextView, ImageView selectImageView,
      ImageView thumbImageView, FrameLayout thumbLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFilterLayout = audioFilterLayout;
    this.nameTextView = nameTextView;
    this.selectImageView = selectImageView;
    this.thumbImageView = thumbImageView;
    this.thumbLayout = thumbLayout;
  }

  /**
   * Subclasses store the live context and schedule a rebind.
   */
  public abstract void setLiveContext(@Nullable LiveContext liveContext);

  @Nullable
  public LiveContext getLiveContext() {
    return mLiveContext;
  }

  /**
   * Subclasses store the filter view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AudioFilterViewModel viewModel);

  @Nullable
  public AudioFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAudioFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; passing a null root with attachToRoot false leaves layout
   * params unset until the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ViewAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAudioFilterBinding>inflateInternal(inflater, R.layout.Wd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAudioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAudioFilterBinding>inflateInternal(inflater, R.layout.Wd, null, false, component);
  }

  public static ViewAudioFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAudioFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout.
    return (ViewAudioFilterBinding)bind(component, view, R.layout.Wd);
  }
}
