package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.comment.ChatRecyclerView;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;

/**
 * Base type for the playback chat layout; the view fields are final and set once from the mapped
 * layout views.
 */
public abstract class FragmentPlaybackChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatCountText;

  @NonNull
  public final ChatRecyclerView chatList;

  @NonNull
  public final AlphaPressedLinearLayout cheerCount;

  @NonNull
  public final TextView cheerCountText;

  @NonNull
  public final FlexboxLayout countPane;

  @NonNull
  public final AlphaPressedImageView goBottom;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerPlayinfo;

  @NonNull
  public final View headerSplit;

  @NonNull
  public final ConstraintLayout headerTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView liveDot;

  @NonNull
  public final View messageWriteShadow;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  @NonNull
  public final TextView textChat;

  /**
   * Both view models are bindable; setters are abstract and the implementing class marks them
   * dirty and rebinds.
   */
  @Bindable
  public CountBarViewModel mCountBarViewModel;

  @Bindable
  public PlaybackLiveChatViewModel mLiveChatViewModel;

  /**
   * The argument order must follow the order in which the implementing class passes the mapped
   * views, since each is matched only by position.
   */
  public FragmentPlaybackChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatCountText, ChatRecyclerView chatList,
      AlphaPressedLinearLayout cheerCount, TextView cheerCountText, FlexboxLayout countPane,
      AlphaPressedImageView goBottom, ConstraintLayout header, ConstraintLayout headerPlayinfo,
      View headerSplit, ConstraintLayout headerTitle, ImageView backButton, TextView likeCountText,
      ImageView liveDot, View messageWriteShadow, MessageWriteView messageWriteView,
      TextView playCountText, RelativeLayout stickerPreviewHolder, TextView textChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCountText = chatCountText;
    this.chatList = chatList;
    this.cheerCount = cheerCount;
    this.cheerCountText = cheerCountText;
    this.countPane = countPane;
    this.goBottom = goBottom;
    this.header = header;
    this.headerPlayinfo = headerPlayinfo;
    this.headerSplit = headerSplit;
    this.headerTitle = headerTitle;
    this.backButton = backButton;
    this.likeCountText = likeCountText;
    this.liveDot = liveDot;
    this.messageWriteShadow = messageWriteShadow;
    this.messageWriteView = messageWriteView;
    this.playCountText = playCountText;
    this.stickerPreviewHolder = stickerPreviewHolder;
    this.textChat = textChat;
  }

  public abstract void setCountBarViewModel(@Nullable CountBarViewModel countBarViewModel);

  @Nullable
  public CountBarViewModel getCountBarViewModel() {
    return mCountBarViewModel;
  }

  public abstract void setLiveChatViewModel(@Nullable PlaybackLiveChatViewModel liveChatViewModel);

  @Nullable
  public PlaybackLiveChatViewModel getLiveChatViewModel() {
    return mLiveChatViewModel;
  }

  /**
   * Uses the default binding component; a null root with attachToRoot true cannot attach and only
   * layout E3 is inflated.
   */
  @NonNull
  public static FragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All creation routes use layout E3, so the fields always refer to views in that layout.
    return ViewDataBinding.<FragmentPlaybackChatBinding>inflateInternal(inflater, R.layout.E3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackChatBinding>inflateInternal(inflater, R.layout.E3, null, false, component);
  }

  public static FragmentPlaybackChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from layout E3; any other layout gives a different
    // binding class.
    return (FragmentPlaybackChatBinding)bind(component, view, R.layout.E3);
  }
}
