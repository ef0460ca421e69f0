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
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem;

/**
 * Exposes the views of item_board_post_photo_right_highlighted and the BoardPhotoItem shown in
 * them. The subclass performs the actual binding.
 */
public abstract class ItemBoardPostPhotoRightHighlightedBinding extends ViewDataBinding {
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView tvLikeCount1;

  @NonNull
  public final TextView tvLikeCount2;

  @NonNull
  public final TextView tvLikeCount3;

  /**
   * Assigning mItem directly refreshes nothing. setItem in the subclass also raises the dirty flag
   * and requests a rebind.
   */
  @Bindable
  public BoardPhotoItem mItem;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass passes 0.
   */
  public ItemBoardPostPhotoRightHighlightedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerOne, View dividerTwo, ImageView imgOne, ImageView imgThree,
      ImageView imgTwo, TextView tvLikeCount1, TextView tvLikeCount2, TextView tvLikeCount3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.tvLikeCount1 = tvLikeCount1;
    this.tvLikeCount2 = tvLikeCount2;
    this.tvLikeCount3 = tvLikeCount3;
  }

  public abstract void setItem(@Nullable BoardPhotoItem item);

  @Nullable
  public BoardPhotoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoardPostPhotoRightHighlightedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component currently set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBoardPostPhotoRightHighlightedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoardPostPhotoRightHighlightedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params. The inflated view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemBoardPostPhotoRightHighlightedBinding>inflateInternal(inflater, R.layout.item_board_post_photo_right_highlighted, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBoardPostPhotoRightHighlightedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemBoardPostPhotoRightHighlightedBinding>inflateInternal(inflater, R.layout.item_board_post_photo_right_highlighted, null, false, component);
  }

  /**
   * view must be the root of a view tree inflated from item_board_post_photo_right_highlighted.
   */
  public static ItemBoardPostPhotoRightHighlightedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoardPostPhotoRightHighlightedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBoardPostPhotoRightHighlightedBinding)bind(component, view, R.layout.item_board_post_photo_right_highlighted);
  }
}
