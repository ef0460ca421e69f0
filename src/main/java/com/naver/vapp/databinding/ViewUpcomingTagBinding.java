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

import tv.vlive.ui.model.UpcomingTag;

/**
 * Binding for R.layout.view_upcoming_tag; tagText is the single view with an id.
 */
public abstract class ViewUpcomingTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  /**
   * Written only through setViewModel, which marks the binding dirty and requests a rebind.
   */
  @Bindable
  protected UpcomingTag mViewModel;

  protected ViewUpcomingTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @Nullable
  public UpcomingTag getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the binding dirty so the tag text and colors are rebound.
   */
  public abstract void setViewModel(@Nullable UpcomingTag viewModel);

  @NonNull
  public static ViewUpcomingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpcomingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root supplies only layout parameters.
    return ViewDataBinding.<ViewUpcomingTagBinding>inflateInternal(inflater, R.layout.view_upcoming_tag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewUpcomingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpcomingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout parameters from the layout root are not applied.
    return ViewDataBinding.<ViewUpcomingTagBinding>inflateInternal(inflater, R.layout.view_upcoming_tag, null, false, bindingComponent);
  }

  public static ViewUpcomingTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUpcomingTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_upcoming_tag layout.
    return (ViewUpcomingTagBinding)bind(bindingComponent, view, R.layout.view_upcoming_tag);
  }
}
