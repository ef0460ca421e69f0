package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment;

/**
 * Binding for the required-information screen. It exposes its views, and its only variable is the
 * hosting RequiredInformationFragment.
 */
public abstract class FragmentRequiredInformationBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleGradation;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * This is read by the implementation when it binds. Change it through setFragment so that a
   * rebind is scheduled.
   */
  @Bindable
  public RequiredInformationFragment mFragment;

  public FragmentRequiredInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View closeButton, TextView okayButton, RecyclerView recyclerView,
      ImageView titleGradation, RelativeLayout titleLayout) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.okayButton = okayButton;
    this.recyclerView = recyclerView;
    this.titleGradation = titleGradation;
    this.titleLayout = titleLayout;
  }

  @Deprecated
  @NonNull
  public static FragmentRequiredInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached, and layout params from a parent are not applied.
    return ViewDataBinding.<FragmentRequiredInformationBinding>inflateInternal(inflater, R.layout.e4, null, false, component);
  }

  /**
   * Binds an already-inflated view. It must come from layout e4, or the cast and the view lookup
   * fail.
   */
  public static FragmentRequiredInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequiredInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRequiredInformationBinding)bind(component, view, R.layout.e4);
  }

  @NonNull
  public static FragmentRequiredInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequiredInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequiredInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequiredInformationBinding>inflateInternal(inflater, R.layout.e4, root, attachToRoot, component);
  }

  @Nullable
  public RequiredInformationFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind. Assigning mFragment directly
   * does neither.
   */
  public abstract void setFragment(@Nullable RequiredInformationFragment fragment);

  /**
   * The older screen on this layout (tv.vlive.ui.agreement): its canProceed drives the okay
   * button and an okay click calls its finishRequiredInfo.
   */
  @Nullable
  public tv.vlive.ui.agreement.RequiredInformationFragment legacyFragment;

  public abstract void setFragment(@Nullable tv.vlive.ui.agreement.RequiredInformationFragment fragment);
}
