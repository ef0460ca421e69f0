/*
 * Declares the bindable values of an image layout, a url plus three drawable resource ids, and the
 * static factories that create or attach its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.f5, and bind goes through the layout-checked base
 * bind. The overloads without a component pass the default DataBindingComponent. Values go in only
 * through the abstract setters and are read back from the protected fields by the getters.
 */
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

/**
 * Binding for R.layout.include_default_moment_119_159: a moment thumbnail drawn from a back
 * drawable, the image at url, a front drawable and a border drawable.
 */
public abstract class IncludeDefaultMoment119159Binding extends ViewDataBinding {
  @Bindable
  protected String mUrl;

  /**
   * The resource ids are plain ints, so each reads 0 until its setter runs.
   */
  @Bindable
  protected int mBackResId;

  @Bindable
  protected int mFrontResId;

  @Bindable
  protected int mBorderId;

  protected IncludeDefaultMoment119159Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setters are abstract so the subclass can pair storing the value with its dirty tracking; a
   * subclass writing mUrl directly would mark nothing dirty.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setBackResId(int backResId);

  public int getBackResId() {
    return mBackResId;
  }

  public abstract void setFrontResId(int frontResId);

  public int getFrontResId() {
    return mFrontResId;
  }

  public abstract void setBorderId(int borderId);

  public int getBorderId() {
    return mBorderId;
  }

  @NonNull
  public static IncludeDefaultMoment119159Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultMoment119159Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultMoment119159Binding>inflateInternal(inflater, R.layout.f5, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultMoment119159Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultMoment119159Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root is inflated detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<IncludeDefaultMoment119159Binding>inflateInternal(inflater, R.layout.f5, null, false, component);
  }

  public static IncludeDefaultMoment119159Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultMoment119159Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.f5.
    return (IncludeDefaultMoment119159Binding)bind(component, view, R.layout.f5);
  }
}
