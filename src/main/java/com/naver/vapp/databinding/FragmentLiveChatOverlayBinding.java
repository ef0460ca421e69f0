package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.comment.ChatRecyclerView;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel;

/**
 * Binding for the chat overlay; one view model variable drives the go-bottom button.
 */
public abstract class FragmentLiveChatOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FadingEdgeLayout chatHolder;

  @NonNull
  public final ChatRecyclerView chatList;

  @NonNull
  public final AlphaPressedImageView goBottomButton;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  /**
   * Writes should go through setViewModel, since assigning the field directly does not mark the
   * binding dirty or rebind.
   */
  @Bindable
  public PlaybackLiveChatViewModel mViewModel;

  /**
   * Argument order must match the bindings slots cast in the subclass: 2, 3, 1, 5, 4.
   */
  public FragmentLiveChatOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FadingEdgeLayout chatHolder, ChatRecyclerView chatList,
      AlphaPressedImageView goBottom, MessageWriteView messageWriteView,
      RelativeLayout stickerPreviewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatHolder = chatHolder;
    this.chatList = chatList;
    this.goBottomButton = goBottom;
    this.messageWriteView = messageWriteView;
    this.stickerPreviewHolder = stickerPreviewHolder;
  }

  @NonNull
  public static FragmentLiveChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing null as root with attachToRoot false returns a detached view.
    return ViewDataBinding.<FragmentLiveChatOverlayBinding>inflateInternal(inflater, R.layout.G2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveChatOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveChatOverlayBinding>inflateInternal(inflater, R.layout.G2, null, false, component);
  }

  public static FragmentLiveChatOverlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveChatOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveChatOverlayBinding)bind(component, view, R.layout.G2);
  }

  @Nullable
  public PlaybackLiveChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must set the dirty flag and request a rebind, otherwise the view keeps showing
   * the old model.
   */
  public abstract void setViewModel(@Nullable PlaybackLiveChatViewModel viewModel);
}
