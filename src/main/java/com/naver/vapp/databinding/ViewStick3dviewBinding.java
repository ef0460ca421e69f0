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
import com.naver.vapp.ui.globaltab.more.store.stick.Stick3dView;

/**
 * Binding for a single pressable text view. A click emits an event by name through the bound event
 * object.
 */
public abstract class ViewStick3dviewBinding extends ViewDataBinding {

  @Bindable
  public UkeEvent mEvent;

  /**
   * This is stored as-is and never triggers a rebind, because nothing in the layout reads it.
   */
  @Bindable
  public Stick3dView mStickView;

  public ViewStick3dviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Replacing the event takes effect on the next click, since the click handler reads the current
   * field.
   */
  public abstract void setEvent(@Nullable UkeEvent event);

  public abstract void setStickView(@Nullable Stick3dView stickView);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  @Nullable
  public Stick3dView getStickView() {
    return mStickView;
  }

  @NonNull
  public static ViewStick3dviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStick3dviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stick 3D view layout; the component is passed through so custom binding
    // adapters can be applied.
    return ViewDataBinding.<ViewStick3dviewBinding>inflateInternal(inflater, R.layout.wi, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStick3dviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStick3dviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStick3dviewBinding>inflateInternal(inflater, R.layout.wi, null, false, component);
  }

  public static ViewStick3dviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStick3dviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from this layout.
    return (ViewStick3dviewBinding)bind(component, view, R.layout.wi);
  }
}
