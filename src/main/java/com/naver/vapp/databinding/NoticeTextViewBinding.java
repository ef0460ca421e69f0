package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.Notice;

/**
 * Notice row binding with two inputs: a background color and a notice whose title is shown.
 */
public abstract class NoticeTextViewBinding extends ViewDataBinding {
  /**
   * A plain int that defaults to 0 until setBackgroundColor is called.
   */
  @Bindable
  public int mBackgroundColor;

  @Bindable
  public Notice mNotice;

  @NonNull
  public final TextView titleTextView;

  public NoticeTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * The value must go through this setter; writing the field directly neither marks the binding
   * dirty nor rebinds it.
   */
  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setNotice(@Nullable Notice notice);

  @Nullable
  public Notice getNotice() {
    return mNotice;
  }

  /**
   * Each of these overloads inflates layout Ab with the default binding component.
   */
  @NonNull
  public static NoticeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoticeTextViewBinding>inflateInternal(inflater, R.layout.Ab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoticeTextViewBinding>inflateInternal(inflater, R.layout.Ab, null, false, component);
  }

  public static NoticeTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoticeTextViewBinding)bind(component, view, R.layout.Ab);
  }
}
