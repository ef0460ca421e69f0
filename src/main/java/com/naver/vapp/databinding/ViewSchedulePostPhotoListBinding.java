package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the schedule-post photo list layout, exposing only the RecyclerView that the layout
 * gives an id to.
 */
public abstract class ViewSchedulePostPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photoList;

  public ViewSchedulePostPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoList = photoList;
  }

  @NonNull
  public static ViewSchedulePostPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so custom binding adapters registered there
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSchedulePostPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // until it is added somewhere.
    return ViewDataBinding.<ViewSchedulePostPhotoListBinding>inflateInternal(inflater, R.layout.view_schedule_post_photo_list, null, false, component);
  }

  @NonNull
  public static ViewSchedulePostPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSchedulePostPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent, so the caller must not add
    // it again.
    return ViewDataBinding.<ViewSchedulePostPhotoListBinding>inflateInternal(inflater, R.layout.view_schedule_post_photo_list, parent, attachToParent, component);
  }

  public static ViewSchedulePostPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSchedulePostPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding already created for this view's layout, or creates one; the view must
    // come from view_schedule_post_photo_list.
    return (ViewSchedulePostPhotoListBinding)bind(component, view, R.layout.view_schedule_post_photo_list);
  }
}
