package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Static row for the board list; it has no bindable variables, so callers set the view contents
 * directly.
 */
public abstract class ItemBottomSheetBoardListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheckBoardListItem;

  @NonNull
  public final ImageView ivBoardListItem;

  @NonNull
  public final ImageView ivBoardListItemLock;

  /**
   * This LinearLayout is reached by id and is not touched by bindings.
   */
  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final TextView tvBoardListItem;

  /**
   * Views are resolved once and kept in final fields, so a row can be reused without new lookups.
   */
  public ItemBottomSheetBoardListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCheckBoardListItem, ImageView ivBoardListItem,
      ImageView ivBoardListItemLock, LinearLayout layoutBody, TextView tvBoardListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckBoardListItem = btnCheckBoardListItem;
    this.ivBoardListItem = ivBoardListItem;
    this.ivBoardListItemLock = ivBoardListItemLock;
    this.layoutBody = layoutBody;
    this.tvBoardListItem = tvBoardListItem;
  }

  @NonNull
  public static ItemBottomSheetBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomSheetBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout d6; attachToRoot follows the LayoutInflater rules.
   */
  @Deprecated
  @NonNull
  public static ItemBottomSheetBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetBoardListItemBinding>inflateInternal(inflater, R.layout.d6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBottomSheetBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetBoardListItemBinding>inflateInternal(inflater, R.layout.d6, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of d6.
   */
  public static ItemBottomSheetBoardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails if the view was inflated from a different layout.
   */
  @Deprecated
  public static ItemBottomSheetBoardListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBottomSheetBoardListItemBinding)bind(component, view, R.layout.d6);
  }
}
