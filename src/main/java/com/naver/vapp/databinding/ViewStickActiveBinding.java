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
import com.naver.vapp.ui.globaltab.more.store.stick.StickActive;

/**
 * Binding whose single text view shows a title built by the bound binder.
 */
public abstract class ViewStickActiveBinding extends ViewDataBinding {

  @Bindable
  public StickActive.UkeBinder mBinder;

  public ViewStickActiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each call rebuilds the title on the next rebind, even if the same binder is passed again.
   */
  public abstract void setBinder(@Nullable StickActive.UkeBinder Binder);

  @Nullable
  public StickActive.UkeBinder getBinder() {
    return mBinder;
  }

  @NonNull
  public static ViewStickActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stick active layout; the component is passed through so custom binding adapters
    // can be applied.
    return ViewDataBinding.<ViewStickActiveBinding>inflateInternal(inflater, R.layout.xi, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<ViewStickActiveBinding>inflateInternal(inflater, R.layout.xi, null, false, component);
  }

  public static ViewStickActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout or the cast fails.
    return (ViewStickActiveBinding)bind(component, view, R.layout.xi);
  }
}
