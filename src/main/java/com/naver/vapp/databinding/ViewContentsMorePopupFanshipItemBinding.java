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

import tv.vlive.ui.viewmodel.ContentMorePopupViewModel;

/**
 * Base binding for the fanship item in the content more popup; both icon and title come from the
 * view model.
 */
public abstract class ViewContentsMorePopupFanshipItemBinding extends ViewDataBinding {

  @Bindable
  protected ContentMorePopupViewModel mViewModel;

  protected ViewContentsMorePopupFanshipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Changing the view model rebinds icon and title; clicks always reach the current model.
   */
  public abstract void setViewModel(@Nullable ContentMorePopupViewModel viewModel);

  @Nullable
  public ContentMorePopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewContentsMorePopupFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; pass attachToRoot false when a parent adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMorePopupFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContentsMorePopupFanshipItemBinding>inflateInternal(inflater, R.layout.view_contents_more_popup_fanship_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentsMorePopupFanshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMorePopupFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root take effect only once the view
    // is added.
    return ViewDataBinding.<ViewContentsMorePopupFanshipItemBinding>inflateInternal(inflater, R.layout.view_contents_more_popup_fanship_item, null, false, component);
  }

  public static ViewContentsMorePopupFanshipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsMorePopupFanshipItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_contents_more_popup_fanship_item, or bind cannot map it to this
    // class.
    return (ViewContentsMorePopupFanshipItemBinding)bind(component, view, R.layout.view_contents_more_popup_fanship_item);
  }
}
