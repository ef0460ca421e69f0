package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekView;
import tv.vlive.ui.playback.thumbnailseek.ThumbnailSeekViewModel;

/**
 * Exposes the views of fragment_thumbnail_seek and the bindable view model.
 * FragmentThumbnailSeekBindingImpl supplies the views and the binding logic.
 */
public abstract class FragmentThumbnailSeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ThumbnailSeekView seekView;

  @Bindable
  protected ThumbnailSeekViewModel mViewModel;

  /**
   * The views arrive already looked up. _localFieldCount is how many observable fields the
   * subclass may register.
   */
  protected FragmentThumbnailSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, ConstraintLayout container, ThumbnailSeekView seekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.container = container;
    this.seekView = seekView;
  }

  /**
   * The implementation marks the view model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ThumbnailSeekViewModel viewModel);

  @Nullable
  public ThumbnailSeekViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id is bound to this binding type.
    return (FragmentThumbnailSeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thumbnail_seek, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThumbnailSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated without parent layout params.
    return (FragmentThumbnailSeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thumbnail_seek, null, false, component);
  }

  public static FragmentThumbnailSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThumbnailSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_thumbnail_seek.
    return (FragmentThumbnailSeekBinding)bind(component, view, R.layout.fragment_thumbnail_seek);
  }
}
