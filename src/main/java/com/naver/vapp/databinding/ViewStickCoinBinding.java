package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.stick.StickCoinUkeBinder;
import com.naver.vapp.ui.globaltab.more.store.stick.StickFragment;

/**
 * Abstract binding for the coin layout; it exposes the fragment and the coin binder as bindable
 * variables.
 */
public abstract class ViewStickCoinBinding extends ViewDataBinding {

  @Bindable
  public StickFragment mFragment;

  @Bindable
  public StickCoinUkeBinder mCoinBinder;

  public ViewStickCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding decides whether changing the fragment causes a rebind.
   */
  public abstract void setFragment(@Nullable StickFragment fragment);

  /**
   * The concrete binding decides whether a coin binder change causes a rebind.
   */
  public abstract void setCoinBinder(@Nullable StickCoinUkeBinder coinBinder);

  @Nullable
  public StickFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public StickCoinUkeBinder getCoinBinder() {
    return mCoinBinder;
  }

  @NonNull
  public static ViewStickCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the coin layout; the component is passed through so custom binding adapters can be
    // applied.
    return ViewDataBinding.<ViewStickCoinBinding>inflateInternal(inflater, R.layout.yi, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<ViewStickCoinBinding>inflateInternal(inflater, R.layout.yi, null, false, component);
  }

  public static ViewStickCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout or the cast fails.
    return (ViewStickCoinBinding)bind(component, view, R.layout.yi);
  }
}
