package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.chat.ChatItemViewModel;

/**
 * Holder for layout b7: its views as final fields plus one bindable viewModel. Assigning
 * mViewModel directly skips dirty marking and rebinding, so write it only through setViewModel.
 */
public abstract class ItemChatMinimizedBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout flexContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final StickerImageView sticker;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout userInfo;

  @Bindable
  public ChatItemViewModel mViewModel;

  public ItemChatMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, ConstraintLayout comment, TextView commentText,
      ConstraintLayout container, ConstraintLayout flexContainer, TextView name,
      LinearLayout retry, StickerImageView sticker, TextView time, LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.comment = comment;
    this.commentText = commentText;
    this.container = container;
    this.flexContainer = flexContainer;
    this.name = name;
    this.retry = retry;
    this.sticker = sticker;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Deprecated
  @NonNull
  public static ItemChatMinimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not added to any view group.
    return ViewDataBinding.<ItemChatMinimizedBinding>inflateInternal(inflater, R.layout.b7, null, false, component);
  }

  @NonNull
  public static ItemChatMinimizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatMinimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatMinimizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMinimizedBinding>inflateInternal(inflater, R.layout.b7, root, attachToRoot, component);
  }

  public static ItemChatMinimizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMinimizedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout b7 for this cast to hold.
    return (ItemChatMinimizedBinding)ViewDataBinding.bind(component, view, R.layout.b7);
  }

  @Nullable
  public ChatItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);
}
