package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment;
import com.naver.vapp.ui.successive.uke.RequiredInformationUkeBinder;

/**
 * Base binding for a required-information row. It exposes the row views and the fragment and
 * ukeBinder variables that the Impl renders.
 */
public abstract class RequiredInformationItemBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @Bindable
  public RequiredInformationFragment mFragment;

  @Bindable
  public RequiredInformationUkeBinder mUkeBinder;

  /**
   * The view arguments must come in the order arrow, dot, error, image, text, matching how the
   * Impl indexes its bindings array.
   */
  public RequiredInformationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, View dot, ImageView error, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.dot = dot;
    this.error = error;
    this.image = image;
    this.text = text;
  }

  public abstract void setFragment(@Nullable RequiredInformationFragment fragment);

  @Nullable
  public RequiredInformationFragment getFragment() {
    return mFragment;
  }

  public abstract void setUkeBinder(@Nullable RequiredInformationUkeBinder ukeBinder);

  @Nullable
  public RequiredInformationUkeBinder getUkeBinder() {
    return mUkeBinder;
  }

  @NonNull
  public static RequiredInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component. The overloads taking a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequiredInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequiredInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequiredInformationItemBinding>inflateInternal(inflater, R.layout.tc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RequiredInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequiredInformationItemBinding>inflateInternal(inflater, R.layout.tc, null, false, component);
  }

  public static RequiredInformationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequiredInformationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This throws if the view was not inflated from R.layout.tc, because the layout id selects the
    // binding class.
    return (RequiredInformationItemBinding)bind(component, view, R.layout.tc);
  }
}
