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
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Base binding for the special search row layout. It holds the views that are bound and the two
 * bindable variables.
 */
public abstract class ViewStoreSearchSpecialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final ImageView vlivePlusImage;

  @NonNull
  public final TextView moreVlivePlusText;

  @NonNull
  public final TextView seasonText;

  @NonNull
  public final TextView specialChannelText;

  @NonNull
  public final TextView specialTitleText;

  /**
   * Set this through setSpecial so the dirty bit and rebind are triggered. Writing the field
   * directly does neither.
   */
  @Bindable
  public StoreSearchPageBaseFragment.Special special;

  @Bindable
  public StoreSearchPageBaseFragment handler;

  public ViewStoreSearchSpecialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dotImage, ImageView vlivePlusImage,
      TextView moreVlivePlusText, TextView seasonText, TextView specialChannelText,
      TextView specialTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImage = dotImage;
    this.vlivePlusImage = vlivePlusImage;
    this.moreVlivePlusText = moreVlivePlusText;
    this.seasonText = seasonText;
    this.specialChannelText = specialChannelText;
    this.specialTitleText = specialTitleText;
  }

  public abstract void setSpecial(@Nullable StoreSearchPageBaseFragment.Special special);

  @Nullable
  public StoreSearchPageBaseFragment.Special getSpecial() {
    return special;
  }

  public abstract void setHandler(@Nullable StoreSearchPageBaseFragment handler);

  @Nullable
  public StoreSearchPageBaseFragment getHandler() {
    return handler;
  }

  @NonNull
  public static ViewStoreSearchSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewStoreSearchSpecialBinding>inflateInternal(inflater, R.layout.ej, null, false, component);
  }

  @NonNull
  public static ViewStoreSearchSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<ViewStoreSearchSpecialBinding>inflateInternal(inflater, R.layout.ej, root, attachToRoot, component);
  }

  public static ViewStoreSearchSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout that this binding is for.
    return (ViewStoreSearchSpecialBinding)bind(component, view, R.layout.ej);
  }
}
