package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for R.layout.q5 with six views and no variables; it only gives typed access to views.
 */
public abstract class IncludeTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  public IncludeTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AlphaPressedImageView closeButton, FrameLayout closeLayout,
      TextView okButton, ConstraintLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.closeLayout = closeLayout;
    this.okButton = okButton;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static IncludeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing the component through lets a custom DataBindingComponent supply binding adapters.
    return ViewDataBinding.<IncludeTitleBarLayoutBinding>inflateInternal(inflater, R.layout.q5, null, false, component);
  }

  @NonNull
  public static IncludeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarLayoutBinding>inflateInternal(inflater, R.layout.q5, root, attachToRoot, component);
  }

  /**
   * The view must be the root of R.layout.q5.
   */
  public static IncludeTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view does not come from R.layout.q5.
    return (IncludeTitleBarLayoutBinding)bind(component, view, R.layout.q5);
  }
}
