package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.post.event.PostEventItem;

/**
 * Abstract base for the event item layout; the generated Impl supplies setEventItem and the
 * binding logic.
 */
public abstract class ItemPostEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventTitleImage;

  @NonNull
  public final TextView eventTitleText;

  /**
   * Written by setEventItem in the subclass; read directly during executeBindings, so setting it
   * without the setter triggers no rebind.
   */
  @Bindable
  public PostEventItem mEventItem;

  public ItemPostEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEventTitle, TextView tvEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTitleImage = ivEventTitle;
    this.eventTitleText = tvEventTitle;
  }

  public abstract void setEventItem(@Nullable PostEventItem eventItem);

  @Nullable
  public PostEventItem getEventItem() {
    return mEventItem;
  }

  @NonNull
  public static ItemPostEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Each overload funnels to the component-taking variant with the default component, so all
    // paths inflate R.layout.P7.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostEventBinding>inflateInternal(inflater, R.layout.P7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostEventBinding>inflateInternal(inflater, R.layout.P7, null, false, component);
  }

  public static ItemPostEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from R.layout.P7.
    return (ItemPostEventBinding) ViewDataBinding.bind(component, view, R.layout.P7);
  }
}
