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
 * Binding for a plain comment row; it has the same fields as the celebrity row but no translation
 * views.
 */
public abstract class ListitemCommentBinding extends ViewDataBinding {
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

  public ListitemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, AlphaPressedImageView failedImage, TextView message,
      LinearLayout nameHolder, TextView nickname, TextView postTime, FrameLayout sendHolder,
      ProgressBar sendingProgress, StickerImageView sticker) {
    // The local field count tells the base class how many observable fields to track.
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
  public static ListitemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ListitemCommentBinding>inflateInternal(inflater, R.layout.listitem_comment, null, false, component);
  }

  public static ListitemCommentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, or the cast to this binding type fails.
    return (ListitemCommentBinding)bind(component, view, R.layout.listitem_comment);
  }

  @NonNull
  public static ListitemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent to add the root to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemCommentBinding>inflateInternal(inflater, R.layout.listitem_comment, parent, attachToParent, component);
  }
}
