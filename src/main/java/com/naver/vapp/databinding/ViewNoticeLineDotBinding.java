package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.devicesetting.NoticeLineDot;

/**
 * Binding for R.layout.Yg; its model's content is shown in textView.
 */
public abstract class ViewNoticeLineDotBinding extends ViewDataBinding {
  @Bindable
  public NoticeLineDot mModel;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView textView;

  /**
   * The dot view is mapped from slot 2 and textView from slot 1 in the Impl.
   */
  public ViewNoticeLineDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotView = dot;
    this.textView = textView;
  }

  @NonNull
  public static ViewNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ViewNoticeLineDotBinding>inflateInternal(inflater, R.layout.Yg, null, false, component);
  }

  @NonNull
  public static ViewNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoticeLineDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoticeLineDotBinding>inflateInternal(inflater, R.layout.Yg, root, attachToRoot, component);
  }

  public static ViewNoticeLineDotBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoticeLineDotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoticeLineDotBinding)bind(component, view, R.layout.Yg);
  }

  /**
   * Setting the model marks it dirty and schedules a rebind of textView.
   */
  public abstract void setModel(@Nullable NoticeLineDot model);

  /**
   * May be null before setModel is called or after it is given null.
   */
  @Nullable
  public NoticeLineDot getModel() {
    return mModel;
  }
}
