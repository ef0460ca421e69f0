package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Row binding with two flags: selected switches the icon and the check mark, and expose switches
 * the lock icon.
 */
public abstract class ItemBottomSelectBoardBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final TextView tvBody;

  /**
   * Primitive flags default to false until a setter is called.
   */
  @Bindable
  public boolean mSelected;

  @Bindable
  public boolean mExpose;

  /**
   * All five views are resolved once in the constructor and stay fixed.
   */
  public ItemBottomSelectBoardBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLock, ImageView imgSelected, ImageView ivIcon,
      LinearLayout layoutBody, TextView tvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
    this.imgSelected = imgSelected;
    this.ivIcon = ivIcon;
    this.layoutBody = layoutBody;
    this.tvBody = tvBody;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Setting this to true hides the lock icon on the next bind.
   */
  public abstract void setExpose(boolean expose);

  public boolean getExpose() {
    return mExpose;
  }

  @NonNull
  public static ItemBottomSelectBoardBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomSelectBoardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout b6 and returns its binding; attachToRoot is passed to the inflater as given.
   */
  @Deprecated
  @NonNull
  public static ItemBottomSelectBoardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSelectBoardBodyBinding>inflateInternal(inflater, R.layout.b6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBottomSelectBoardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSelectBoardBodyBinding>inflateInternal(inflater, R.layout.b6, null, false, component);
  }

  public static ItemBottomSelectBoardBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout b6, or the returned binding will not match.
   */
  @Deprecated
  public static ItemBottomSelectBoardBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBottomSelectBoardBodyBinding)bind(component, view, R.layout.b6);
  }
}
