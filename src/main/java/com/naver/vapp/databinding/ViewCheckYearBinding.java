package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.CheckYearViewModel;

/**
 * Base binding for view_check_year; the Impl sets the image, text, colors and click action from
 * the view model.
 */
public abstract class ViewCheckYearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected CheckYearViewModel.OnYearListener mOnYearListener;

  @Bindable
  protected CheckYearViewModel mViewModel;

  protected ViewCheckYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Receives the year chosen when the row is clicked; it is read at click time, not during
   * binding.
   */
  public abstract void setOnYearListener(@Nullable CheckYearViewModel.OnYearListener onYearListener);

  @Nullable
  public CheckYearViewModel.OnYearListener getOnYearListener() {
    return mOnYearListener;
  }

  public abstract void setViewModel(@Nullable CheckYearViewModel viewModel);

  @Nullable
  public CheckYearViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCheckYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; pass attachToRoot false when a parent such as a
    // list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckYearBinding>inflateInternal(inflater, R.layout.view_check_year, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params from the XML are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ViewCheckYearBinding>inflateInternal(inflater, R.layout.view_check_year, null, false, component);
  }

  public static ViewCheckYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_check_year, or the base bind cannot map it to this class.
    return (ViewCheckYearBinding)bind(component, view, R.layout.view_check_year);
  }
}
