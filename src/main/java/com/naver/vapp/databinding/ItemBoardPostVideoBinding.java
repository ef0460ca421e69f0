package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem;

/**
 * Exposes three views of item_board_post_video and the BoardVideoItem bound to them. Binding
 * itself happens in a subclass.
 */
public abstract class ItemBoardPostVideoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View divider;

  @NonNull
  public final TableLayout multiPublishingChannelText;

  /**
   * Writing mItem directly does not refresh the views; setItem in the subclass does.
   */
  @Bindable
  public BoardVideoItem mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  public ItemBoardPostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, View divider, TableLayout multiPublishingChannelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.divider = divider;
    this.multiPublishingChannelText = multiPublishingChannelText;
  }

  public abstract void setItem(@Nullable BoardVideoItem item);

  @Nullable
  public BoardVideoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoardPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBoardPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoardPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBoardPostVideoBinding>inflateInternal(inflater, R.layout.item_board_post_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBoardPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBoardPostVideoBinding>inflateInternal(inflater, R.layout.item_board_post_video, null, false, component);
  }

  public static ItemBoardPostVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoardPostVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBoardPostVideoBinding)bind(component, view, R.layout.item_board_post_video);
  }
}
