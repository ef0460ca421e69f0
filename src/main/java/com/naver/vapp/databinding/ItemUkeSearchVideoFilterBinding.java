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

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel;
import com.naver.vapp.ui.home.search.result.SearchVideoFilterUkeItem;

/**
 * Abstract binding for the search video filter layout; the generated Impl subclass fills the views
 * and reacts to ukeBinder changes.
 */
public abstract class ItemUkeSearchVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final TextView totalCountTitle;

  @Bindable
  public UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> ukeBinder;

  /**
   * The views are passed in by the subclass in a fixed order: the sort label first, then the total
   * count title.
   */
  public ItemUkeSearchVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortTv, TextView totalCountTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortLabel = sortTv;
    this.totalCountTitle = totalCountTitleTv;
  }

  public abstract void setUkeBinder(
      @Nullable UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> ukeBinder);

  @Nullable
  public UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> getUkeBinder() {
    return ukeBinder;
  }

  @NonNull
  public static ItemUkeSearchVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every overload ends in the deprecated variant that takes a component, passing the default
    // one set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUkeSearchVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUkeSearchVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the Impl class through the layout id, so the layout and this
    // binding type must stay paired.
    return ViewDataBinding.<ItemUkeSearchVideoFilterBinding>inflateInternal(inflater, R.layout.item_uke_search_video_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUkeSearchVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUkeSearchVideoFilterBinding>inflateInternal(inflater, R.layout.item_uke_search_video_filter, null, false, component);
  }

  public static ItemUkeSearchVideoFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUkeSearchVideoFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view fails at runtime if the view was not inflated from
    // item_uke_search_video_filter.
    return (ItemUkeSearchVideoFilterBinding) ViewDataBinding.<ItemUkeSearchVideoFilterBinding>bind(component, view, R.layout.item_uke_search_video_filter);
  }
}
