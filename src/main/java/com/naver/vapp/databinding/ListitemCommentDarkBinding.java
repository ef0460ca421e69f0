package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * Dark-themed comment row binding with the same fields as the plain comment row.
 */
public abstract class ListitemCommentDarkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final AlphaPressedImageView failedImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout nameHolder;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final FrameLayout sendHolder;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final StickerImageView sticker;

  public ListitemCommentDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, AlphaPressedImageView failedImage, TextView message,
      LinearLayout nameHolder, TextView nickname, TextView postTime, FrameLayout sendHolder,
      ProgressBar sendingProgress, StickerImageView sticker) {
    // The local field count is the number of observable fields the base class will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.failedImage = failedImage;
    this.message = message;
    this.nameHolder = nameHolder;
    this.nickname = nickname;
    this.postTime = postTime;
    this.sendHolder = sendHolder;
    this.sendingProgress = sendingProgress;
    this.sticker = sticker;
  }

  @NonNull
  @Deprecated
  public static ListitemCommentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root layout params are not resolved against any container.
    return ViewDataBinding.<ListitemCommentDarkBinding>inflateInternal(inflater, R.layout.listitem_comment_dark, null, false, component);
  }

  public static ListitemCommentDarkBinding bind(@NonNull View view) {
    // Goes through the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemCommentDarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, or the cast to this binding type fails.
    return (ListitemCommentDarkBinding)bind(component, view, R.layout.listitem_comment_dark);
  }

  @NonNull
  public static ListitemCommentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemCommentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemCommentDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemCommentDarkBinding>inflateInternal(inflater, R.layout.listitem_comment_dark, parent, attachToParent, component);
  }
}
