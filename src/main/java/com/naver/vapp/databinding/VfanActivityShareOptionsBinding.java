package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Typed references to the share-options views, which have no bound variables.
 */
public abstract class VfanActivityShareOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView cancelBtn;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes 0 as the field count because nothing here is observed.
   */
  protected VfanActivityShareOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedImageView cancelBtn, TextView actionText,
      RecyclerView recyclerView, ConstraintLayout titleLayout, TextView titleTv,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.actionText = actionText;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.rootLayout = rootLayout;
  }

  /**
   * Same as the four-argument overload, using the default component.
   */
  @NonNull
  public static VfanActivityShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the concrete binding class that is returned.
    return ViewDataBinding.<VfanActivityShareOptionsBinding>inflateInternal(inflater, R.layout.vfan_activity_share_options, root, attachToRoot, component);
  }

  @NonNull
  public static VfanActivityShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VfanActivityShareOptionsBinding>inflateInternal(inflater, R.layout.vfan_activity_share_options, null, false, component);
  }

  /**
   * The view must come from vfan_activity_share_options, or binding fails.
   */
  public static VfanActivityShareOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanActivityShareOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VfanActivityShareOptionsBinding)bind(component, view, R.layout.vfan_activity_share_options);
  }
}
