package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.post.comment.CommentListViewModel;
import com.naver.vapp.ui.post.comment.CommentViewModel;

public abstract class FragmentCommentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout containerTitleBar;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final FrameLayout exceptionLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  /**
   * Set only by setCommentViewModel in the subclass, which holds the rebind logic.
   */
  @Bindable
  public CommentViewModel mCommentViewModel;

  /**
   * Set only by setListViewModel; may be null until bound.
   */
  @Bindable
  public CommentListViewModel mListViewModel;

  /**
   * The view fields are final and are assigned once, in this order, from the views the subclass
   * has mapped.
   */
  public FragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarSubtitle, TextView appBarTitle, AppBarLayout containerTitleBar,
      View dummyKeyboard, FrameLayout exceptionLayout, ImageView imgBack, RecyclerView list,
      MessageWriteView messageWriteView, SwipeRefreshLayout pullToRefresh,
      RelativeLayout stickerPreviewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.containerTitleBar = containerTitleBar;
    this.dummyKeyboard = dummyKeyboard;
    this.exceptionLayout = exceptionLayout;
    this.imgBack = imgBack;
    this.list = list;
    this.messageWriteView = messageWriteView;
    this.pullToRefresh = pullToRefresh;
    this.stickerPreviewHolder = stickerPreviewHolder;
  }

  public abstract void setCommentViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getCommentViewModel() {
    return mCommentViewModel;
  }

  public abstract void setListViewModel(@Nullable CommentListViewModel viewModel);

  @Nullable
  public CommentListViewModel getListViewModel() {
    return mListViewModel;
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component; the non-deprecated overloads pass the
    // default component.
    return ViewDataBinding.<FragmentCommentListBinding>inflateInternal(inflater, R.layout.O1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentListBinding>inflateInternal(inflater, R.layout.O1, null, false, component);
  }

  public static FragmentCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the O1 layout.
    return (FragmentCommentListBinding)bind(component, view, R.layout.O1);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
