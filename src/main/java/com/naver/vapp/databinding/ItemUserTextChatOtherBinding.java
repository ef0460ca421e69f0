package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;

/**
 * Binding for a chat row showing another user's comment; the view fields are fixed at construction
 * and the two bindable variables drive all text, sticker and visibility updates.
 */
public abstract class ItemUserTextChatOtherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final StickerImageView stickerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timestampView;

  @Bindable
  public CommentModel mComment;

  @Bindable
  public ChannelChatViewModel mViewModel;

  public ItemUserTextChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView nameView, StickerImageView stickerView,
      TextView textView, TextView timestampView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.stickerView = stickerView;
    this.textView = textView;
    this.timestampView = timestampView;
  }

  /**
   * Setting the comment marks it dirty and schedules a rebind, so view text changes on the next
   * frame rather than immediately.
   */
  public abstract void setComment(@Nullable CommentModel comment);

  @Nullable
  public CommentModel getComment() {
    return mComment;
  }

  /**
   * The view model supplies the click handling and the sticker/text visibility checks; while it is
   * null, clicks do nothing and both stickerView and textView are bound as hidden.
   */
  public abstract void setViewModel(@Nullable ChannelChatViewModel viewModel);

  @Nullable
  public ChannelChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUserTextChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads below take an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserTextChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserTextChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserTextChatOtherBinding>inflateInternal(inflater, R.layout.T8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserTextChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserTextChatOtherBinding>inflateInternal(inflater, R.layout.T8, null, false, component);
  }

  public static ItemUserTextChatOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserTextChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout T8; binding a view from another
    // layout fails here.
    return (ItemUserTextChatOtherBinding)bind(component, view, R.layout.T8);
  }
}
