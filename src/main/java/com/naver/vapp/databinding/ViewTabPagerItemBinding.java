package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a pager tab item. It exposes the red dot, the start and end spacers and the title
 * view for the adapter to set directly, because the layout has no expressions.
 */
public abstract class ViewTabPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRedDot;
  
  @NonNull
  public final FrameLayout spaceEnd;
  
  @NonNull
  public final View spaceStart;
  
  @NonNull
  public final TextView tvTab;
  
  /**
   * The ivRedDot and tvTab constructor parameters map to the redDot and tabTitle fields.
   */
  public ViewTabPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRedDot, FrameLayout spaceEnd, View spaceStart, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRedDot = ivRedDot;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.tvTab = tvTab;
  }
  
  @NonNull
  public static ViewTabPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewTabPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewTabPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so layout params from a container are not applied
    // until the caller attaches it.
    return (ViewTabPagerItemBinding)ViewDataBinding.<ViewTabPagerItemBinding>inflateInternal(inflater, R.layout.lj, null, false, component);
  }
  
  @Deprecated
  @NonNull
  public static ViewTabPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTabPagerItemBinding)ViewDataBinding.<ViewTabPagerItemBinding>inflateInternal(inflater, R.layout.lj, root, attachToRoot, component);
  }
  
  public static ViewTabPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewTabPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from this layout.
    return (ViewTabPagerItemBinding)ViewDataBinding.<ViewTabPagerItemBinding>bind(component, view, R.layout.lj);
  }
}
