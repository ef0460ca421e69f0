package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for the gender edit layout, with three choice buttons (female, male, private), each
 * paired with a check view.
 */
public abstract class FragmentEditGenderProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AlphaPressedRelativeLayout femaleButton;

  @NonNull
  public final View femaleCheckView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AlphaPressedRelativeLayout maleButton;

  @NonNull
  public final View maleCheckView;

  @NonNull
  public final AlphaPressedRelativeLayout privateButton;

  @NonNull
  public final View privateCheckView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The check arguments are plain View objects; the order here must match the slot order the
   * subclass passes in.
   */
  public FragmentEditGenderProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerLayout,
      AlphaPressedRelativeLayout femaleButton, View femaleCheck, ProgressBar loadingView,
      AlphaPressedRelativeLayout maleButton, View maleCheck,
      AlphaPressedRelativeLayout privateButton, View privateCheck, TitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.femaleButton = femaleButton;
    this.femaleCheckView = femaleCheck;
    this.loadingProgress = loadingView;
    this.maleButton = maleButton;
    this.maleCheckView = maleCheck;
    this.privateButton = privateButton;
    this.privateCheckView = privateCheck;
    this.titleBar = title;
  }

  @NonNull
  public static FragmentEditGenderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditGenderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates layout c2 without a parent; the caller is responsible for attaching it.
    return ViewDataBinding.<FragmentEditGenderProfileBinding>inflateInternal(inflater, R.layout.c2, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEditGenderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditGenderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEditGenderProfileBinding>inflateInternal(inflater, R.layout.c2, root, attachToRoot, bindingComponent);
  }

  public static FragmentEditGenderProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditGenderProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binding a view that was not inflated from layout c2 fails at the cast.
    return (FragmentEditGenderProfileBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.c2);
  }
}
