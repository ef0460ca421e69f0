package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.MessageWriteView;

/**
 * Holds the twelve views of the playback comment layout R.layout.G3. Each field is set once in the
 * constructor, never changes afterwards and is declared non-null.
 */
public abstract class FragmentPlaybackCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentArea;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final FrameLayout exceptionLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout keyboardPane;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout stickerPreview;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final ConstraintLayout titleArea;

  /**
   * Parameter order is the contract with the subclass, which passes its view slots in this order.
   * The twelve views are assigned exactly once, here.
   */
  public FragmentPlaybackCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentArea, View dummyKeyboard,
      FrameLayout exceptionLayout, ImageView closeButton, LinearLayout keyboardPane,
      RecyclerView list, MessageWriteView messageWriteView, SwipeRefreshLayout pullToRefresh,
      ConstraintLayout rootLayout, RelativeLayout stickerPreview, TextView textCommentCount,
      ConstraintLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentArea = commentArea;
    this.dummyKeyboard = dummyKeyboard;
    this.exceptionLayout = exceptionLayout;
    this.closeButton = closeButton;
    this.keyboardPane = keyboardPane;
    this.list = list;
    this.messageWriteView = messageWriteView;
    this.pullToRefresh = pullToRefresh;
    this.rootLayout = rootLayout;
    this.stickerPreview = stickerPreview;
    this.textCommentCount = textCommentCount;
    this.titleArea = titleArea;
  }

  /**
   * Uses the default binding component. With attachToRoot set, the inflated view is added to root.
   */
  @NonNull
  public static FragmentPlaybackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentPlaybackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from R.layout.G3.
   */
  public static FragmentPlaybackCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take an explicit component and resolve to the same layout, R.layout.G3.
   */
  @NonNull
  @Deprecated
  public static FragmentPlaybackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackCommentBinding>inflateInternal(inflater, R.layout.G3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackCommentBinding>inflateInternal(inflater, R.layout.G3, null, false, component);
  }

  @Deprecated
  public static FragmentPlaybackCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaybackCommentBinding)bind(component, view, R.layout.G3);
  }
}
