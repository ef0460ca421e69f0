package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel;

/**
 * Abstract holder for the views of fragment_welcomekit_input, plus the bindable view model.
 */
public abstract class FragmentWelcomekitInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final AlphaPressedImageView cancelButton;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Left public so the generated subclass can write it; read it through getViewModel.
   */
  @Bindable
  public WelcomeKitViewModel mViewModel;

  /**
   * cancelBtn and confirmBtn are stored as cancelButton and confirmButton; the parameter order
   * must match what the subclass passes.
   */
  public FragmentWelcomekitInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appBarSubtitle, AlphaPressedImageView cancelBtn,
      TextView confirmBtn, FrameLayout frontLayout, ConstraintLayout loadingView,
      RecyclerView recyclerView, ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSubtitle = appBarSubtitle;
    this.cancelButton = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.frontLayout = frontLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout params from the XML are not applied.
    return (FragmentWelcomekitInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcomekit_input, null, false, component);
  }

  public static FragmentWelcomekitInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomekitInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelcomekitInputBinding)bind(component, view, R.layout.fragment_welcomekit_input);
  }

  @NonNull
  public static FragmentWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomekitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWelcomekitInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcomekit_input, root, attachToRoot, component);
  }

  /**
   * The implementation also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WelcomeKitViewModel viewModel);

  @Nullable
  public WelcomeKitViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }
}
