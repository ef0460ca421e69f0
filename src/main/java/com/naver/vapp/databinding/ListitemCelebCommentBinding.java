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
import androidx.databinding.ViewStubProxy;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * Binding for one comment row that adds a translation stub and its text on top of the plain
 * comment row fields.
 */
public abstract class ListitemCelebCommentBinding extends ViewDataBinding {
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

  /**
   * The proxy wraps a ViewStub, so its view and binding exist only after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy translateStub;

  @NonNull
  public final TextView translation;

  public ListitemCelebCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, AlphaPressedImageView failedImage, TextView message,
      LinearLayout nameHolder, TextView nickname, TextView postTime, FrameLayout sendHolder,
      ProgressBar sendingProgress, StickerImageView sticker, ViewStubProxy translateStub,
      TextView translation) {
    // The local field count passed up is the number of observable fields this binding watches.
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
    this.translateStub = translateStub;
    this.translation = translation;
  }

  @NonNull
  @Deprecated
  public static ListitemCelebCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root layout params are not resolved against any
    // container.
    return ViewDataBinding.<ListitemCelebCommentBinding>inflateInternal(inflater, R.layout.listitem_celeb_comment, null, false, component);
  }

  public static ListitemCelebCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemCelebCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast fails if the framework returns a binding for
    // another layout.
    return (ListitemCelebCommentBinding)bind(component, view, R.layout.listitem_celeb_comment);
  }

  @NonNull
  public static ListitemCelebCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // These overloads route through the default component set on DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemCelebCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemCelebCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, parent should be non-null so inflation can add the root to it.
    return ViewDataBinding.<ListitemCelebCommentBinding>inflateInternal(inflater, R.layout.listitem_celeb_comment, parent, attachToParent, component);
  }
}
