package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioFrameLayout;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem;

/**
 * Binding for item_board_attached_video; the layout's own views come through the constructor and
 * the bound item is set through setItem.
 */
public abstract class ItemBoardAttachedVideoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TableLayout multiPublishingLayout;

  @NonNull
  public final RatioFrameLayout playerLayout;

  @Bindable
  public BoardAttachedVideoItem mItem;

  /**
   * The three views are passed in already found, so subclasses must supply them in this order:
   * info, multi-publishing, player.
   */
  public ItemBoardAttachedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, TableLayout multiPublishingLayout, RatioFrameLayout playerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.multiPublishingLayout = multiPublishingLayout;
    this.playerLayout = playerLayout;
  }

  /**
   * Implementations store the item and schedule a rebind; null is allowed and clears the bound
   * values.
   */
  public abstract void setItem(@Nullable BoardAttachedVideoItem item);

  @Nullable
  public BoardAttachedVideoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoardAttachedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, which the caller must attach.
    return ViewDataBinding.<ItemBoardAttachedVideoBinding>inflateInternal(inflater, R.layout.item_board_attached_video,
    null, false, component);
  }

  @NonNull
  public static ItemBoardAttachedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBoardAttachedVideoBinding>inflateInternal(inflater, R.layout.item_board_attached_video, root, attachToRoot, component);
  }

  public static ItemBoardAttachedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoardAttachedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view was inflated from item_board_attached_video.
    return (ItemBoardAttachedVideoBinding)bind(component, view, R.layout.item_board_attached_video);
  }
}
