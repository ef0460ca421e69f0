package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardContentFilterItem;

/**
 * Binding for the attachment filter row: a scrollable row of the All, Image and Video tabs plus a
 * period button.
 */
public abstract class ItemBoardAttachmentFilterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView contentFilterPeriodButton;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView imageTab;

  @NonNull
  public final TextView videoTab;

  @Bindable
  public BoardContentFilterItem mItem;

  /**
   * The constructor names (layoutFilter, svFilter, tvAll, tvImage, tvVideo) map to the public
   * fields in this order: filterLayout, scrollView, allTab, imageTab, videoTab.
   */
  public ItemBoardAttachmentFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentFilterPeriodButton, FrameLayout layoutFilter,
      HorizontalScrollView svFilter, TextView tvAll, TextView tvImage, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFilterPeriodButton = contentFilterPeriodButton;
    this.filterLayout = layoutFilter;
    this.scrollView = svFilter;
    this.allTab = tvAll;
    this.imageTab = tvImage;
    this.videoTab = tvVideo;
  }

  /**
   * Implementations store the filter item and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable BoardContentFilterItem filter);

  @Nullable
  public BoardContentFilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoardAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached, and the caller adds it to a parent.
    return ViewDataBinding.<ItemBoardAttachmentFilterBinding>inflateInternal(inflater, R.layout.item_board_attachment_filter,
    null, false, component);
  }

  @NonNull
  public static ItemBoardAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must not be null for the view to be added.
    return ViewDataBinding.<ItemBoardAttachmentFilterBinding>inflateInternal(inflater, R.layout.item_board_attachment_filter, root, attachToRoot, component);
  }

  public static ItemBoardAttachmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoardAttachmentFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The default-component overload above leads here; the cast fails for views from other
    // layouts.
    return (ItemBoardAttachmentFilterBinding)bind(component, view, R.layout.item_board_attachment_filter);
  }
}
