package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;
import com.naver.vapp.ui.uke.binder.StickUkeBinder;

/**
 * Base binding for the light-stick search list row, holding the preview image, the uke binder and
 * the click listener.
 */
public abstract class ViewStoreSearchStickListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  /**
   * Set this through setUkeBinder so a rebind is scheduled. The title, channel names and image
   * come from it.
   */
  @Bindable
  public StickUkeBinder ukeBinder;

  /**
   * The listener is not used to bind views. It is only handed to the binder when a click happens.
   */
  @Bindable
  public OnStoreItemClickListener listener;

  public ViewStoreSearchStickListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  public abstract void setUkeBinder(@Nullable StickUkeBinder ukeBinder);

  @Nullable
  public StickUkeBinder getUkeBinder() {
    return ukeBinder;
  }

  public abstract void setListener(@Nullable OnStoreItemClickListener listener);

  @Nullable
  public OnStoreItemClickListener getListener() {
    return listener;
  }

  @NonNull
  public static ViewStoreSearchStickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ViewStoreSearchStickListBinding>inflateInternal(inflater, R.layout.fj, null, false, component);
  }

  @NonNull
  public static ViewStoreSearchStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchStickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchStickListBinding>inflateInternal(inflater, R.layout.fj, root, attachToRoot, component);
  }

  public static ViewStoreSearchStickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchStickListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this row layout.
    return (ViewStoreSearchStickListBinding)bind(component, view, R.layout.fj);
  }
}
