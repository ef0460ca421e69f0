package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;

/**
 * Abstract binding for layout Xd; it holds direct references to the four views.
 */
public abstract class ViewAudioPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LottieAnimationView lottieWave;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlayItem;

  /**
   * Views are given in the order the Impl constructor passes them; the parameter names follow
   * layout ids, not the field names.
   */
  public ViewAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LottieAnimationView ivLottieWave, ImageView ivPlay,
      TextView tvPlayItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = container;
    this.lottieWave = ivLottieWave;
    this.ivPlay = ivPlay;
    this.tvPlayItem = tvPlayItem;
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the root come from the layout itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the other overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only if R.layout.Xd is registered to this binding class.
    return (ViewAudioPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Xd, root, attachToRoot,
        bindingComponent);
  }

  public static ViewAudioPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAudioPlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the view must come from layout Xd.
    return (ViewAudioPlayBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.Xd);
  }

  @Deprecated
  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewAudioPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Xd, null, false,
        bindingComponent);
  }
}
