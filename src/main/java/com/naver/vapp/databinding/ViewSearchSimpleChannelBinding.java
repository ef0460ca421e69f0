package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.search.SearchChannelModel;

/**
 * This is the abstract binding for layout R.layout.ki, a channel search row with a profile image
 * and a name highlighted by the search query.
 */
public abstract class ViewSearchSimpleChannelBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView profileImage;

  /**
   * query and model are read by the generated implementation during rebinding. Assign them through
   * setQuery and setModel, because writing the field directly does not schedule a rebind.
   */
  @Bindable
  public String query;

  @Bindable
  public SearchChannelModel model;

  public ViewSearchSimpleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView profileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileIv;
  }

  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    return query;
  }

  public abstract void setModel(@Nullable SearchChannelModel model);

  @Nullable
  public SearchChannelModel getModel() {
    return model;
  }

  /**
   * This uses the app-wide default DataBindingComponent. The inflated view is not attached to any
   * parent.
   */
  @NonNull
  public static ViewSearchSimpleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchSimpleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchSimpleChannelBinding>inflateInternal(inflater, R.layout.ki, null, false, component);
  }

  @NonNull
  public static ViewSearchSimpleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchSimpleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchSimpleChannelBinding>inflateInternal(inflater, R.layout.ki, root, attachToRoot, component);
  }

  /**
   * This throws if the view was not inflated from R.layout.ki, because the cast and the layout
   * check both depend on it.
   */
  public static ViewSearchSimpleChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchSimpleChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSearchSimpleChannelBinding)bind(component, view, R.layout.ki);
  }
}
