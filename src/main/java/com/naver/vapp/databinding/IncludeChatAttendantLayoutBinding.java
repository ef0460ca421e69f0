package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;

/**
 * Binding with no variables; it only exposes the four views that have ids.
 */
public abstract class IncludeChatAttendantLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attendantList;

  @NonNull
  public final SwitchView celebFilterButton;

  @NonNull
  public final RecyclerView celebList;

  @NonNull
  public final TextView celebFilterText;

  /**
   * The parameter names differ from the fields; the button goes to celebFilterButton and the text
   * view to celebFilterText.
   */
  public IncludeChatAttendantLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attendantList, SwitchView btnCelebFilter,
      RecyclerView celebList, TextView tvCelebFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendantList = attendantList;
    this.celebFilterButton = btnCelebFilter;
    this.celebList = celebList;
    this.celebFilterText = tvCelebFilter;
  }

  @Deprecated
  @NonNull
  public static IncludeChatAttendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload resolves to the same layout resource.
    return ViewDataBinding.<IncludeChatAttendantLayoutBinding>inflateInternal(inflater, R.layout.V4, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChatAttendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeChatAttendantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChatAttendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the root view.
    return ViewDataBinding.<IncludeChatAttendantLayoutBinding>inflateInternal(inflater, R.layout.V4, null, false, component);
  }

  public static IncludeChatAttendantLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChatAttendantLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (IncludeChatAttendantLayoutBinding)bind(component, view, R.layout.V4);
  }
}
