package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Data binding base for the maximized comment widget; it declares no bindable variables, so only
 * view references are exposed.
 */
public abstract class WidgetCommentMaximizedBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final FrameLayout translatedHolder;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * The field views arrive already cast by the subclass from the mapped bindings array.
   */
  public WidgetCommentMaximizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badge, ConstraintLayout comment, TextView commentText,
      TextView name, ProfileImageView profileImage, LinearLayout retry, ImageView sticker,
      TextView time, ImageView translateIcon, FrameLayout translatedHolder, TextView translatedText,
      LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.comment = comment;
    this.commentText = commentText;
    this.name = name;
    this.profileImage = profileImage;
    this.retry = retry;
    this.sticker = sticker;
    this.time = time;
    this.translateIcon = translateIcon;
    this.translatedHolder = translatedHolder;
    this.translatedText = translatedText;
    this.userInfo = userInfo;
  }

  @Deprecated
  @NonNull
  public static WidgetCommentMaximizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<WidgetCommentMaximizedBinding>inflateInternal(inflater, R.layout.zj, null, false, component);
  }

  @NonNull
  public static WidgetCommentMaximizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCommentMaximizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetCommentMaximizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so they differ only in parent and
    // component.
    return ViewDataBinding.<WidgetCommentMaximizedBinding>inflateInternal(inflater, R.layout.zj, root, attachToRoot, component);
  }

  public static WidgetCommentMaximizedBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the framework to produce this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCommentMaximizedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework mapping this layout id to this binding class.
    return (WidgetCommentMaximizedBinding)bind(component, view, R.layout.zj);
  }
}
