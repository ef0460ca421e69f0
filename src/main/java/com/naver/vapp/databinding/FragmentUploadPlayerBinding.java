package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.naver.media.nplayer.NPlayerView;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.upload.UploadPlayerFragment;

/**
 * Base binding for the upload player layout; the Impl fills the view fields and applies viewModel
 * changes.
 */
public abstract class FragmentUploadPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final AlphaPressedImageView thumbnailView;

  @NonNull
  public final NPlayerView player;

  @NonNull
  public final DefaultTimeBar seekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final TextView durationText;

  /**
   * Marked bindable so a change to it can be reported with notifyPropertyChanged to any listeners.
   */
  @Bindable
  protected UploadPlayerFragment.ViewModel viewModel;

  /**
   * Views arrive already cast from the bindings array; each field is set once here and never
   * reassigned.
   */
  protected FragmentUploadPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView closeButton, TextView currentTimeText,
      AlphaPressedImageView thumbnailView, NPlayerView player, DefaultTimeBar seekBar,
      RelativeLayout seekLayout, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.currentTimeText = currentTimeText;
    this.thumbnailView = thumbnailView;
    this.player = player;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.durationText = durationText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is allowed and
   * binds default values.
   */
  public abstract void setViewModel(@Nullable UploadPlayerFragment.ViewModel viewModel);

  @Nullable
  public UploadPlayerFragment.ViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with the app-wide default component; attachToRoot has the usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentUploadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the component as a plain Object is the deprecated form; prefer the overload without
   * it.
   */
  @Deprecated
  @NonNull
  public static FragmentUploadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPlayerBinding>inflateInternal(inflater, R.layout.fragment_upload_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentUploadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPlayerBinding>inflateInternal(inflater, R.layout.fragment_upload_player, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_upload_player; a view from another layout will
   * not map.
   */
  public static FragmentUploadPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUploadPlayerBinding)bind(component, view, R.layout.fragment_upload_player);
  }
}
