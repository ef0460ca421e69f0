package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the layout R.layout.pe; holds the four views the layout gives ids to, so callers
 * reach them without findViewById.
 */
public abstract class ViewCelebStoreItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the order the subclass casts out of its bindings array, or views
   * land in the wrong fields.
   */
  public ViewCelebStoreItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSpace, TextView tvCount, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpace = topSpace;
    this.tvCount = tvCount;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so layout params from the root element are not applied until the view
   * is attached.
   */
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTitleBinding>inflateInternal(inflater, R.layout.pe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTitleBinding>inflateInternal(inflater, R.layout.pe, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from R.layout.pe or the cast fails.
   */
  public static ViewCelebStoreItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the generated subclass for this layout id.
    return (ViewCelebStoreItemTitleBinding)bind(component, view, R.layout.pe);
  }
}
