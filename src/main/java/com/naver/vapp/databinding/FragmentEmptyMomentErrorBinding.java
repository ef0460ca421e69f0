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

/**
 * Binding for layout h2; the subclass fills each view field once in the constructor and none is
 * reassigned afterwards.
 */
public abstract class FragmentEmptyMomentErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView celebTitle;

  @NonNull
  public final FrameLayout emptyMomentErrorPane;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView momentPick;

  /**
   * Binding of an included layout, so its pending work and lifecycle owner are forwarded by the
   * implementation subclass.
   */
  @NonNull
  public final IncludeDefaultFace5656Binding profileLayout;

  public FragmentEmptyMomentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView celebTitle, FrameLayout emptyMomentErrorPane, TextView errorDesc, TextView errorTitle,
      TextView momentPick, IncludeDefaultFace5656Binding profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebTitle = celebTitle;
    this.emptyMomentErrorPane = emptyMomentErrorPane;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
    this.momentPick = momentPick;
    this.profileLayout = profileLayout;
  }

  @NonNull
  public static FragmentEmptyMomentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyMomentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller has to add the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.h2, null, false, component);
  }

  @NonNull
  public static FragmentEmptyMomentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyMomentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, root still supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentEmptyMomentErrorBinding>inflateInternal(inflater, R.layout.h2, root, attachToRoot, component);
  }

  public static FragmentEmptyMomentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyMomentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from layout h2; a view from another layout
    // makes it fail.
    return (FragmentEmptyMomentErrorBinding)bind(component, view, R.layout.h2);
  }
}
