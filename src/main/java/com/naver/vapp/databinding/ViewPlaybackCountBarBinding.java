/*
 * Declares three count rows of layout view_playback_count_bar, each a layout plus its text, and a
 * bindable view model, with static entry points to get a binding. The inflate overloads go through
 * inflateInternal with this layout id, which builds the concrete binding. bind wraps a view that
 * is already inflated. setViewModel is abstract, so the concrete class decides how a new model is
 * flagged and rebound. getViewModel only returns the stored field.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated;

/**
 * Views and variables of layout view_playback_count_bar, bound by ViewPlaybackCountBarBindingImpl.
 */
public abstract class ViewPlaybackCountBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout count3Layout;

  @NonNull
  public final TextView count3Text;

  @NonNull
  public final LinearLayout count1Layout;

  @NonNull
  public final TextView count1Text;

  @NonNull
  public final LinearLayout count2Layout;

  @NonNull
  public final TextView count2Text;

  @Bindable
  protected CountBarViewModelDeprecated viewModel;

  /**
   * The concrete binding's constructor passes the views by position, so swapping two parameters
   * would put the wrong views in the public fields.
   */
  protected ViewPlaybackCountBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout count3Layout, TextView count3Text, LinearLayout count1Layout, TextView count1Text, LinearLayout count2Layout, TextView count2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count3Layout = count3Layout;
    this.count3Text = count3Text;
    this.count1Layout = count1Layout;
    this.count1Text = count1Text;
    this.count2Layout = count2Layout;
    this.count2Text = count2Text;
  }

  public abstract void setViewModel(@Nullable CountBarViewModelDeprecated viewModel);

  @Nullable
  public CountBarViewModelDeprecated getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ViewPlaybackCountBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackCountBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlaybackCountBarBinding>inflateInternal(inflater, R.layout.view_playback_count_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static ViewPlaybackCountBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackCountBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPlaybackCountBarBinding>inflateInternal(inflater, R.layout.view_playback_count_bar, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_playback_count_bar, because the result is cast
   * to this type.
   */
  public static ViewPlaybackCountBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackCountBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlaybackCountBarBinding) bind(component, view, R.layout.view_playback_count_bar);
  }
}
