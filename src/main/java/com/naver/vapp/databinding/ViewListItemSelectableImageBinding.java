package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.CollageViewItem;

/**
 * Data binding for a selectable image item: an edit-effect overlay over a CollageViewItem. It
 * declares no bindable variables.
 */
public abstract class ViewListItemSelectableImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editEffect;

  @NonNull
  public final CollageViewItem imgView;

  public ViewListItemSelectableImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout editEffect, CollageViewItem imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEffect = editEffect;
    this.imgView = imgView;
  }

  @NonNull
  public static ViewListItemSelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the Deprecated overloads below take an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListItemSelectableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete Impl class from layout R.layout.yg, which is why the
    // result is cast back to this abstract type.
    return (ViewListItemSelectableImageBinding)ViewDataBinding.<ViewListItemSelectableImageBinding>inflateInternal(inflater, R.layout.yg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewListItemSelectableImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewListItemSelectableImageBinding)ViewDataBinding.<ViewListItemSelectableImageBinding>inflateInternal(inflater, R.layout.yg, null, false, component);
  }

  public static ViewListItemSelectableImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSelectableImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.yg; otherwise the cast to this type is not guaranteed.
    return (ViewListItemSelectableImageBinding)bind(component, view, R.layout.yg);
  }
}
