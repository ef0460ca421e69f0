package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatia.vfan.customview.coordinator.FitWidthScreenAppBarLayout;
import com.peldatia.vfan.feature.board.write.RichEditViewModel;
import com.peldatia.vfan.feature.board.write.dragdrop.DragDropRecyclerView;
import com.naver.vapp.R;

import tv.vlive.ui.widget.AutoResizeTextView;

/**
 * Typed view references for the rich-edit layout, with a bindable RichEditViewModel; the Impl
 * subclass supplies the rebinding logic.
 */
public abstract class VfanActivityRichEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attachAreaLayout;

  @NonNull
  public final RelativeLayout attachItemsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final FrameLayout frontOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final CoordinatorLayout recyclerViewLayout;

  @NonNull
  public final DragDropRecyclerView richEditRecyclerView;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final FitWidthScreenAppBarLayout updateHeaderAppBar;

  @NonNull
  public final TextView updateHeaderTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AutoResizeTextView autoResizeTextView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected RichEditViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the views arrive already
   * cast from the mapped layout.
   */
  protected VfanActivityRichEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachAreaLayout, RelativeLayout attachItemsLayout,
      ConstraintLayout contentLayout, TextView categoryNameTv, View dummyKeyboard,
      FrameLayout frontOverlay, View divider, ImageView photoImageView,
      CoordinatorLayout recyclerViewLayout, DragDropRecyclerView richEditRecyclerView,
      View toolbarLayout, FitWidthScreenAppBarLayout updateHeaderAppBar,
      TextView updateHeaderTv, CheckBox checkBox, AutoResizeTextView autoResizeTextView,
      ImageView videoImageView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachAreaLayout = attachAreaLayout;
    this.attachItemsLayout = attachItemsLayout;
    this.contentLayout = contentLayout;
    this.categoryNameTv = categoryNameTv;
    this.dummyKeyboard = dummyKeyboard;
    this.frontOverlay = frontOverlay;
    this.divider = divider;
    this.photoImageView = photoImageView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.richEditRecyclerView = richEditRecyclerView;
    this.toolbarLayout = toolbarLayout;
    this.updateHeaderAppBar = updateHeaderAppBar;
    this.updateHeaderTv = updateHeaderTv;
    this.checkBox = checkBox;
    this.autoResizeTextView = autoResizeTextView;
    this.videoImageView = videoImageView;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and request a rebind whenever the
   * value is stored.
   */
  public abstract void setViewModel(@Nullable RichEditViewModel viewModel);

  /**
   * Null until setViewModel is called.
   */
  @Nullable
  public RichEditViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static VfanActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be vfan_activity_rich_edit_text, or the cast to this type fails.
    return ViewDataBinding.<VfanActivityRichEditTextBinding>inflateInternal(inflater, R.layout.vfan_activity_rich_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static VfanActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityRichEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VfanActivityRichEditTextBinding>inflateInternal(inflater, R.layout.vfan_activity_rich_edit_text, null, false, component);
  }

  /**
   * Binds an already-inflated view; that view must be the root of this same layout.
   */
  public static VfanActivityRichEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanActivityRichEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VfanActivityRichEditTextBinding)bind(component, view, R.layout.vfan_activity_rich_edit_text);
  }
}
