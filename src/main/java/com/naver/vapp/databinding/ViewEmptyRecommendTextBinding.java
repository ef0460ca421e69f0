package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a single text view whose text is loaded from a string resource id.
 */
public abstract class ViewEmptyRecommendTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Boxed so it can be null; null is unboxed to 0 when the bindings run.
   */
  @Bindable
  public Integer mTextRes;

  public ViewEmptyRecommendTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView simpleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor argument name differs from the field; both refer to the same text view.
    this.textView = simpleText;
  }

  public abstract void setTextRes(@Nullable Integer textRes);

  @Nullable
  public Integer getTextRes() {
    return mTextRes;
  }

  @NonNull
  public static ViewEmptyRecommendTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyRecommendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view that is not attached to any parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewEmptyRecommendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyRecommendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one in bind, or the cast fails.
    return ViewDataBinding.<ViewEmptyRecommendTextBinding>inflateInternal(inflater, R.layout.uf, root, attachToRoot, component);
  }

  public static ViewEmptyRecommendTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyRecommendTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view was not inflated from this layout.
    return (ViewEmptyRecommendTextBinding) ViewDataBinding.bind(component, view, R.layout.uf);
  }
}
