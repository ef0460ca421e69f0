package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for fragment_timezone, with one bindable variable, a TimezoneViewModel.
 */
public abstract class FragmentTimezoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnClear;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnSearchTimezone;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvTimezoneList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setViewModel, which also marks the binding dirty; writing the field
   * directly would skip the rebind.
   */
  @Bindable
  public com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel mViewModel;

  /**
   * The number of local fields comes from the subclass, which observes the search text LiveData.
   */
  public FragmentTimezoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnClear, FrameLayout btnClose, TextView btnSearchTimezone, View divider,
      EditText etSearch, RecyclerView rvTimezoneList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnSearchTimezone = btnSearchTimezone;
    this.divider = divider;
    this.etSearch = etSearch;
    this.rvTimezoneList = rvTimezoneList;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which records the change in its dirty flags and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel viewModel);

  @Nullable
  public com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component reach this line through the default component.
    return ViewDataBinding.<FragmentTimezoneBinding>inflateInternal(inflater, R.layout.fragment_timezone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimezoneBinding>inflateInternal(inflater, R.layout.fragment_timezone, null, false, component);
  }

  public static FragmentTimezoneBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimezoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_timezone.
    return (FragmentTimezoneBinding)bind(component, view, R.layout.fragment_timezone);
  }
}
