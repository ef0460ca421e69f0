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
import tv.vlive.ui.viewmodel.TagViewModel;
import tv.vlive.ui.home.search.SearchPage;

/**
 * This is the abstract binding for layout R.layout.li, a tag search result showing the tag name,
 * channel and video counts, and an empty state.
 */
public abstract class ViewSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView videosTextView;

  /**
   * page supplies the query used to highlight the name, and viewModel supplies the counts and
   * visibilities.
   */
  @Bindable
  public SearchPage page;

  @Bindable
  public TagViewModel viewModel;

  /**
   * The three TextViews come from the bindings array in the implementation, at fixed indexes 5, 1
   * and 3 respectively.
   */
  public ViewSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelsTextView, TextView nameTextView, TextView videosTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelsTextView = channelsTextView;
    this.nameTextView = nameTextView;
    this.videosTextView = videosTextView;
  }

  public abstract void setPage(@Nullable SearchPage page);

  @Nullable
  public SearchPage getPage() {
    return page;
  }

  public abstract void setViewModel(@Nullable TagViewModel viewModel);

  @Nullable
  public TagViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagBinding>inflateInternal(inflater, R.layout.li, null, false, component);
  }

  @NonNull
  public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagBinding>inflateInternal(inflater, R.layout.li, root, attachToRoot, component);
  }

  public static ViewSearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for views inflated from R.layout.li. Any other layout fails here.
   */
  @Deprecated
  public static ViewSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchTagBinding)bind(component, view, R.layout.li);
  }
}
