package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProgressBarView;

/**
 * Data binding base for the loading layout; the generated subclass fills all four view fields.
 */
public abstract class Fragment3dLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView text;

  public Fragment3dLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ProgressBarView progressBar, TextView progressText, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.text = text;
  }

  @NonNull
  public static Fragment3dLoadingBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads below take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Fragment3dLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment3dLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library so the returned object is the generated subclass.
    return ViewDataBinding.<Fragment3dLoadingBinding>inflateInternal(inflater, R.layout.p1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Fragment3dLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout params are not applied.
    return ViewDataBinding.<Fragment3dLoadingBinding>inflateInternal(inflater, R.layout.p1, null, false, component);
  }

  public static Fragment3dLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment3dLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (Fragment3dLoadingBinding)bind(component, view, R.layout.p1);
  }

  @NonNull
  public static Fragment3dLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<Fragment3dLoadingBinding>inflateInternal(inflater, R.layout.p1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
