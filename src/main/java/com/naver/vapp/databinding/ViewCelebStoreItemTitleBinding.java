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
  public final TextView countText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match the order the subclass casts out of its bindings array, or views
   * land in the wrong fields.
   */
  public ViewCelebStoreItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSpace, TextView tvCount, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpace = topSpace;
    this.countText = tvCount;
    this.moreText = tvMore;
    this.titleText = tvTitle;
  }

  /**
   * Inflates with no parent, so layout params from the root element are not applied until the view
   * is attached.
   */
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemTitleBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTitleBinding>inflateInternal(inflater, R.layout.pe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTitleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTitleBinding>inflateInternal(inflater, R.layout.pe, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from R.layout.pe or the cast fails.
   */
  public static ViewCelebStoreItemTitleBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemTitleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the generated subclass for this layout id.
    return (ViewCelebStoreItemTitleBinding)bind(component, view, R.layout.pe);
  }
}
