package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Binding for fragment_tagend; every view field is non-null and fixed at construction, and the
 * layout declares no variables.
 */
public abstract class FragmentTagendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView noTagTextView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final RelativeLayout tagContainer;

  @NonNull
  public final RecyclerView tagListView;

  @NonNull
  public final FrameLayout tagendErrorFragment;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The view arguments arrive in the same order as the fields; the subclass maps each one from its
   * slot in the bindings array.
   */
  public FragmentTagendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ProgressBar loadingView, TextView noTagTextView,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, ImageView shareImageView,
      RelativeLayout tagContainer, RecyclerView tagListView,
      FrameLayout tagendErrorFragment, RelativeLayout title,
      RelativeLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.loadingView = loadingView;
    this.noTagTextView = noTagTextView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.shareImageView = shareImageView;
    this.tagContainer = tagContainer;
    this.tagListView = tagListView;
    this.tagendErrorFragment = tagendErrorFragment;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentTagendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so inflation here matches calls that pass no component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTagendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so R.layout.fragment_tagend is named in this one place.
    return ViewDataBinding.<FragmentTagendBinding>inflateInternal(inflater, R.layout.fragment_tagend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTagendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout root detached, leaving the caller
    // to attach it.
    return ViewDataBinding.<FragmentTagendBinding>inflateInternal(inflater, R.layout.fragment_tagend, null, false, component);
  }

  public static FragmentTagendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view comes from
    // fragment_tagend.
    return (FragmentTagendBinding)bind(component, view, R.layout.fragment_tagend);
  }
}
