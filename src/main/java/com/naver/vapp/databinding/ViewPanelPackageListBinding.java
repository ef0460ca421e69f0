package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.PackageListViewModel;
import tv.vlive.ui.widget.RatioImageView;

/**
 * Base binding for the view_panel_package_list layout. Its root field is a RelativeLayout from the
 * layout, not the base class's root view.
 */
public abstract class ViewPanelPackageListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RatioImageView thumbnailImage;

  /**
   * This is null until setPackageListViewModel is called.
   */
  @Bindable
  protected PackageListViewModel packageListViewModel;

  protected ViewPanelPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView titleText, TextView countText, RatioImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.countText = countText;
    this.thumbnailImage = thumbnailImage;
  }

  @Nullable
  public PackageListViewModel getPackageListViewModel() {
    return packageListViewModel;
  }

  /**
   * The subclass implements this. It stores the model and schedules a rebind of the title, count
   * and thumbnail.
   */
  public abstract void setPackageListViewModel(
      @Nullable PackageListViewModel packageListViewModel);

  @NonNull
  public static ViewPanelPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates view_panel_package_list. When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<ViewPanelPackageListBinding>inflateInternal(inflater, R.layout.view_panel_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPanelPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach.
    return ViewDataBinding.<ViewPanelPackageListBinding>inflateInternal(inflater, R.layout.view_panel_package_list, null, false, component);
  }

  public static ViewPanelPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPanelPackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_panel_package_list.
    return (ViewPanelPackageListBinding)bind(component, view, R.layout.view_panel_package_list);
  }
}
