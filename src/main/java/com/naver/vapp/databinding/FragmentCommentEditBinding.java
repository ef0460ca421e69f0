package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.post.comment.CommentEditViewModel;

public abstract class FragmentCommentEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final AppBarLayout containerTitleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final StickerImageView previewImageView;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView stickerAttachImageView;

  @NonNull
  public final RelativeLayout stickerAttachLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView submitTextView;

  /**
   * Set only through setViewModel, which also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  public CommentEditViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; edittext, tvCancel and
   * tvEditComment are stored as editText, cancelTextView and submitTextView.
   */
  public FragmentCommentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarSubtitle, TextView appBarTitle, ImageView closeImageView,
      AppBarLayout containerTitleBar, View divider, View dummyKeyboard, EditText edittext,
      RelativeLayout footerLayout, StickerImageView previewImageView, RelativeLayout previewLayout,
      RelativeLayout rootView, ImageView stickerAttachImageView, RelativeLayout stickerAttachLayout,
      TextView tvCancel, TextView tvEditComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.closeImageView = closeImageView;
    this.containerTitleBar = containerTitleBar;
    this.divider = divider;
    this.dummyKeyboard = dummyKeyboard;
    this.editText = edittext;
    this.footerLayout = footerLayout;
    this.previewImageView = previewImageView;
    this.previewLayout = previewLayout;
    this.rootView = rootView;
    this.stickerAttachImageView = stickerAttachImageView;
    this.stickerAttachLayout = stickerAttachLayout;
    this.cancelTextView = tvCancel;
    this.submitTextView = tvEditComment;
  }

  public abstract void setViewModel(@Nullable CommentEditViewModel viewModel);

  @Nullable
  public CommentEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set up for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout N1 and returns its binding; with attachToRoot false the
    // view is not added to root.
    return ViewDataBinding.<FragmentCommentEditBinding>inflateInternal(inflater, R.layout.N1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentEditBinding>inflateInternal(inflater, R.layout.N1, null, false, component);
  }

  public static FragmentCommentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the N1 layout.
    return (FragmentCommentEditBinding)bind(component, view, R.layout.N1);
  }
}
