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
import com.naver.vapp.model.v.common.AuthVideo;
import com.naver.vapp.ui.widget.ProductListDialog;

/**
 * Binding for the auth item row with an image and a label; both variables are stored for the
 * layout's expressions.
 */
public abstract class ItemAuthVlivePlusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected ProductListDialog mProductListDialog;

  @Bindable
  protected AuthVideo mAuthVideo;

  /**
   * The image and label views are supplied by the subclass from the binding array.
   */
  protected ItemAuthVlivePlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelView = labelView;
  }

  /**
   * The dialog is held as a bindable variable; the getter returns whatever was last set, possibly
   * null.
   */
  public abstract void setProductListDialog(@Nullable ProductListDialog productListDialog);

  @Nullable
  public ProductListDialog getProductListDialog() {
    return mProductListDialog;
  }

  public abstract void setAuthVideo(@Nullable AuthVideo authVideo);

  @Nullable
  public AuthVideo getAuthVideo() {
    return mAuthVideo;
  }

  @NonNull
  public static ItemAuthVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the auth item layout, optionally attaching it to root.
    return ViewDataBinding.<ItemAuthVlivePlusBinding>inflateInternal(inflater, R.layout.item_auth_vlive_plus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthVlivePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthVlivePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthVlivePlusBinding>inflateInternal(inflater, R.layout.item_auth_vlive_plus, null, false, component);
  }

  /**
   * Binds an already inflated auth item view.
   */
  public static ItemAuthVlivePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthVlivePlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from this layout.
    return (ItemAuthVlivePlusBinding)bind(component, view, R.layout.item_auth_vlive_plus);
  }
}
