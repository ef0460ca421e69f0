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

import tv.vlive.ui.channelhome.tab.home.HomeTabNoticeMore;

/**
 * Binding for the "more" notice layout; it holds only the bound view model.
 */
public abstract class ViewHomeNoticeMoreBinding extends ViewDataBinding {

  @Bindable
  protected HomeTabNoticeMore.ViewModel mViewModel;

  protected ViewHomeNoticeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeTabNoticeMore.ViewModel viewModel);

  @Nullable
  public HomeTabNoticeMore.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeNoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeNoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false root only supplies layout params.
    return ViewDataBinding.<ViewHomeNoticeMoreBinding>inflateInternal(inflater, R.layout.view_home_notice_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeNoticeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeNoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewHomeNoticeMoreBinding>inflateInternal(inflater, R.layout.view_home_notice_more, null, false, component);
  }

  public static ViewHomeNoticeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeNoticeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the view_home_notice_more layout for this cast to hold.
    return (ViewHomeNoticeMoreBinding)bind(component, view, R.layout.view_home_notice_more);
  }
}
