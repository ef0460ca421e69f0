package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;

import tv.vlive.ui.fanship.event.FanshipEventPostApply;

/**
 * Binding for the event post apply layout, carrying an event sink and a view model; subclasses
 * decide how setting either one triggers a rebind.
 */
public abstract class ViewFanshipEventPostApplyBinding extends ViewDataBinding {
  @Bindable
  protected UkeEvent mEvent;

  @Bindable
  protected FanshipEventPostApply.ViewModel mViewModel;

  protected ViewFanshipEventPostApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the event and schedule a rebind; null is allowed.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel(@Nullable FanshipEventPostApply.ViewModel viewModel);

  @Nullable
  public FanshipEventPostApply.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot follows the usual LayoutInflater rules, so
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ViewFanshipEventPostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipEventPostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipEventPostApplyBinding>inflateInternal(inflater, R.layout.view_fanship_event_post_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipEventPostApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is never attached and layout params come from the
   * layout itself.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipEventPostApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipEventPostApplyBinding>inflateInternal(inflater, R.layout.view_fanship_event_post_apply, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from view_fanship_event_post_apply or the
   * cast fails.
   */
  public static ViewFanshipEventPostApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipEventPostApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipEventPostApplyBinding)bind(component, view, R.layout.view_fanship_event_post_apply);
  }
}
