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
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.ProductSummary;

/**
 * Binding base for the search title row; holds the bound product summary, and the implementation
 * supplies the views.
 */
public abstract class ViewStoreSearchTitleBinding extends ViewDataBinding {
  @Bindable
  public ProductSummary mProductSummary;

  public ViewStoreSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value, mark it dirty and schedule a rebind; assigning the field
   * directly does not refresh the views.
   */
  public abstract void setProductSummary(@Nullable ProductSummary productSummary);

  @Nullable
  public ProductSummary getProductSummary() {
    return mProductSummary;
  }

  @NonNull
  public static ViewStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads resolve to the same layout, so the layout and this class have
    // to stay matched.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.hj, null, false, component);
  }

  public static ViewStoreSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; any other root fails here.
    return (ViewStoreSearchTitleBinding)bind(component, view, R.layout.hj);
  }
}
