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
 * Binding for the R.layout.Tc layout. It shows a VideoCountModel's formatted count in a single
 * TextView.
 */
public abstract class TagendVideocountBinding extends ViewDataBinding {
  /**
   * Set it through setModel rather than directly. Only setModel marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  public com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel mModel;

  @NonNull
  public final TextView videoCountView;

  public TagendVideocountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVideoTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCountView = tvVideoTotalCount;
  }

  @Deprecated
  @NonNull
  public static TagendVideocountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TagendVideocountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Tc, null, false, component);
  }

  public static TagendVideocountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagendVideocountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.Tc, or the cast to this binding type fails.
    return (TagendVideocountBinding)ViewDataBinding.bind(component, view, R.layout.Tc);
  }

  @NonNull
  public static TagendVideocountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagendVideocountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static TagendVideocountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TagendVideocountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Tc, root, attachToRoot, component);
  }


  /**
   * Implementations must store the model, set a dirty bit and request a rebind.
   */
  public abstract void setModel(@Nullable com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel model);

  @Nullable
  public com.naver.vapp.ui.home.search.tagend.uke.VideoCountModel getModel() {
    return mModel;
  }
}
