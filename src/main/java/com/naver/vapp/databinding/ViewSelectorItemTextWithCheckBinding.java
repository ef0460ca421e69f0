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
import com.naver.vapp.base.widget.selector.SelectorFragment;

/**
 * Binding for the selector row layout: a check icon and a title, both driven by one selector item,
 * with clicks routed to the owning fragment.
 */
public abstract class ViewSelectorItemTextWithCheckBinding extends ViewDataBinding {

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  @Bindable
  public SelectorFragment.Item mItem;

  @Bindable
  public SelectorFragment mFragment;

  public ViewSelectorItemTextWithCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView check, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.title = title;
  }

  /**
   * Setting a new item marks the row dirty; the check visibility, title style and text are
   * reapplied on the next rebind.
   */
  public abstract void setItem(@Nullable SelectorFragment.Item item);

  /**
   * The fragment is read only when the row is clicked, so it can be set after the item without
   * affecting what is drawn.
   */
  public abstract void setFragment(@Nullable SelectorFragment fragment);

  @Nullable
  public SelectorFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public SelectorFragment.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSelectorItemTextWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectorItemTextWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use the same layout; the component is passed through so custom binding
    // adapters apply.
    return ViewDataBinding.<ViewSelectorItemTextWithCheckBinding>inflateInternal(inflater, R.layout.ui, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectorItemTextWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectorItemTextWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectorItemTextWithCheckBinding>inflateInternal(inflater, R.layout.ui, null, false, component);
  }

  public static ViewSelectorItemTextWithCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectorItemTextWithCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the view must come from this layout or the cast fails.
    return (ViewSelectorItemTextWithCheckBinding)bind(component, view, R.layout.ui);
  }
}
