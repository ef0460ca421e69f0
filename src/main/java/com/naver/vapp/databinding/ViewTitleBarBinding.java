package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Abstract binding for the R.layout.pj layout; the concrete subclass supplies the bound views, and
 * every inflate and bind overload here targets that same layout id.
 */
public abstract class ViewTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView back;

  @NonNull
  public final TextView button;

  @NonNull
  public final AlphaPressedImageView close;

  @NonNull
  public final FrameLayout rightHolder;

  @NonNull
  public final TextView title;

  public ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView back, TextView button, AlphaPressedImageView close,
      FrameLayout rightHolder, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.button = button;
    this.close = close;
    this.rightHolder = rightHolder;
    this.title = title;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers that never set one get the
    // same result as passing null-equivalent defaults.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.pj, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is never added to any
    // container; the caller must attach it.
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.pj, null, false, component);
  }

  public static ViewTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.pj; binding a view from any other
    // layout produces a binding of another type.
    return (ViewTitleBarBinding)bind(component, view, R.layout.pj);
  }
}
