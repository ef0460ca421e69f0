package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.PackageViewModel;
import tv.vlive.ui.widget.RatioImageView;

/**
 * Base binding for the view_panel_package layout. Its root field is a LinearLayout child
 * reference, separate from the binding's root view in the base class.
 */
public abstract class ViewPanelPackageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RatioImageView thumbnailImage;

  /**
   * This is null until setPackageViewModel is called, and the getter returns it as stored.
   */
  @Bindable
  protected PackageViewModel mPackageViewModel;

  protected ViewPanelPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RelativeLayout container, TextView titleText, TextView priceText,
      TextView dateText, RatioImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
  }

  @Nullable
  public PackageViewModel getPackageViewModel() {
    return mPackageViewModel;
  }

  /**
   * The subclass implements this. It stores the model and schedules a rebind, and passing null
   * clears it.
   */
  public abstract void setPackageViewModel(@Nullable PackageViewModel packageViewModel);

  @NonNull
  public static ViewPanelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates view_panel_package. If attachToRoot is true, root must be non-null.
    return ViewDataBinding.<ViewPanelPackageBinding>inflateInternal(inflater, R.layout.view_panel_package, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPanelPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPanelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching.
    return ViewDataBinding.<ViewPanelPackageBinding>inflateInternal(inflater, R.layout.view_panel_package, null, false, component);
  }

  public static ViewPanelPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPanelPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_panel_package layout.
    return (ViewPanelPackageBinding)bind(component, view, R.layout.view_panel_package);
  }
}
