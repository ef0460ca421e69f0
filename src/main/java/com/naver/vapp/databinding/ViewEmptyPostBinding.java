package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a layout with no variables; it only exposes the empty-post text view.
 */
public abstract class ViewEmptyPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmptyPost;

  public ViewEmptyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textEmptyPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmptyPost = textEmptyPost;
  }

  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the deprecated overloads let callers pass their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used in bind below, or the cast fails.
    return ViewDataBinding.<ViewEmptyPostBinding>inflateInternal(inflater, R.layout.tf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the view to a container.
    return inflate(inflater, null, false, component);
  }

  public static ViewEmptyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a class cast error when the view came from a different layout.
    return (ViewEmptyPostBinding) ViewDataBinding.bind(component, view, R.layout.tf);
  }
}
