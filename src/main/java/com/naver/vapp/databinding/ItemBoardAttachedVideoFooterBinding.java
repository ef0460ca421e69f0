package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent;

/**
 * Binding for item_board_attached_video_footer, whose whole content comes from one
 * BoardFooterComponent.
 */
public abstract class ItemBoardAttachedVideoFooterBinding extends ViewDataBinding {

  @Bindable
  public BoardFooterComponent mComponent;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView playCountText;

  /**
   * Parameter order is time, comment count, like count and play count, and the Impl passes
   * bindings 4, 3, 2 and 1 in that order.
   */
  public ItemBoardAttachedVideoFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeTv, TextView tvCommentCount, TextView tvLikeCount,
      TextView tvPlayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeTv;
    this.commentCountText = tvCommentCount;
    this.likeCountText = tvLikeCount;
    this.playCountText = tvPlayCount;
  }

  /**
   * Implementations also observe the component, so a whole-object change to it triggers a rebind.
   */
  public abstract void setComponent(@Nullable BoardFooterComponent component);

  @Nullable
  public BoardFooterComponent getComponent() {
    return mComponent;
  }

  @NonNull
  public static ItemBoardAttachedVideoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from any parent are not applied.
    return ViewDataBinding.<ItemBoardAttachedVideoFooterBinding>inflateInternal(inflater, R.layout.item_board_attached_video_footer,
    null, false, component);
  }

  @NonNull
  public static ItemBoardAttachedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBoardAttachedVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBoardAttachedVideoFooterBinding>inflateInternal(inflater, R.layout.item_board_attached_video_footer, root, attachToRoot, component);
  }

  public static ItemBoardAttachedVideoFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoardAttachedVideoFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind throws if the view was not inflated from this layout.
    return (ItemBoardAttachedVideoFooterBinding)bind(component, view, R.layout.item_board_attached_video_footer);
  }
}
