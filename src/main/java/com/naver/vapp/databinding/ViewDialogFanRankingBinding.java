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
import com.naver.vapp.ui.widget.ChemiBeatView;

import tv.vlive.ui.channelhome.FanRankingDialogHelper;

/**
 * Binding for the fan ranking dialog layout; exposes the seven views and the included default-face
 * binding, and holds one bindable view model.
 */
public abstract class ViewDialogFanRankingBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final IncludeDefaultFace6464Binding defaultFaceLayout;

  @NonNull
  public final ChemiBeatView chemiBeatView;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView rankText;

  /**
   * Read by the generated subclass when it rebinds; it changes only through setViewModel.
   */
  @Bindable
  protected FanRankingDialogHelper.FanRankingDialogViewModel mViewModel;

  protected ViewDialogFanRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView thumbnailImage, IncludeDefaultFace6464Binding defaultFaceLayout,
      ChemiBeatView chemiBeatView, FrameLayout profileContainer, TextView subtitleText,
      TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.thumbnailImage = thumbnailImage;
    this.defaultFaceLayout = defaultFaceLayout;
    // Registers the included binding so its changes and rebinds are driven by this binding; it
    // must run after the field is assigned.
    setContainedBinding(this.defaultFaceLayout);
    this.chemiBeatView = chemiBeatView;
    this.profileContainer = profileContainer;
    this.subtitleText = subtitleText;
    this.rankText = rankText;
  }

  /**
   * Implemented by the generated subclass, which also marks the view model dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(
      @Nullable FanRankingDialogHelper.FanRankingDialogViewModel viewModel);

  @Nullable
  public FanRankingDialogHelper.FanRankingDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true with a null root has nothing to attach to.
   */
  @NonNull
  @Deprecated
  public static ViewDialogFanRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogFanRankingBinding>inflateInternal(inflater, R.layout.view_dialog_fan_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDialogFanRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDialogFanRankingBinding>inflateInternal(inflater, R.layout.view_dialog_fan_ranking, null, false, component);
  }

  @NonNull
  public static ViewDialogFanRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogFanRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws if the view was not inflated from view_dialog_fan_ranking.
   */
  public static ViewDialogFanRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogFanRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDialogFanRankingBinding)bind(component, view, R.layout.view_dialog_fan_ranking);
  }
}
