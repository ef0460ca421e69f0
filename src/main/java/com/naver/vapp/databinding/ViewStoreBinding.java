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

import tv.vlive.ui.viewmodel.StoreViewModel;

/**
 * Binding for view_store, holding a StoreViewModel and an included face layout.
 */
public abstract class ViewStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Included layout binding, contained so it is refreshed with this one.
   */
  @NonNull
  public final IncludeDefaultFace5656Binding includeDefaultFace;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * The local field count must cover the included binding.
   */
  protected ViewStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImageView, TextView labelTextView,
      IncludeDefaultFace5656Binding includeDefaultFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImageView = thumbnailImageView;
    this.labelTextView = labelTextView;
    this.includeDefaultFace = includeDefaultFace;
    // Registers the include so invalidation reaches it.
    setContainedBinding(this.includeDefaultFace);
  }

  /**
   * The subclass must mark the binding dirty and request a rebind.
   */
  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ViewStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_store, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent.
    return (ViewStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_store, null, false, bindingComponent);
  }

  public static ViewStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewStoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from view_store for the cast to hold.
    return (ViewStoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_store);
  }
}
