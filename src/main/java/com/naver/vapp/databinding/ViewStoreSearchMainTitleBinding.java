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
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Base for the search main title row; the generated Impl fills in setProductSummary.
 */
public abstract class ViewStoreSearchMainTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainTitleView;

  @Bindable
  public StoreSearchPageBaseFragment.ProductMainSummary mProductSummary;

  public ViewStoreSearchMainTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitleView = tvMainTitle;
  }

  /**
   * Implementations are expected to store the value and request a rebind.
   */
  public abstract void setProductSummary(@Nullable StoreSearchPageBaseFragment.ProductMainSummary ProductSummary);

  @Nullable
  public StoreSearchPageBaseFragment.ProductMainSummary getProductSummary() {
    return mProductSummary;
  }

  @NonNull
  public static ViewStoreSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; null root with attachToRoot false leaves the view
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchMainTitleBinding>inflateInternal(inflater, R.layout.bj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchMainTitleBinding>inflateInternal(inflater, R.layout.bj, null, false, component);
  }

  public static ViewStoreSearchMainTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchMainTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws no checked error but casts, so the view must come from layout bj.
    return (ViewStoreSearchMainTitleBinding)bind(component, view, R.layout.bj);
  }
}
