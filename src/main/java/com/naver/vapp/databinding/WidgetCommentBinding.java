package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;

/**
 * Data binding base for the comment widget layout. It holds sixteen views and declares no bindable
 * variables.
 */
public abstract class WidgetCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView celebText;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final AlphaPressedImageView sendFail;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout titlePane;

  @NonNull
  public final AlphaPressedLinearLayout translateButton;

  @NonNull
  public final TextView translateButtonText;

  @NonNull
  public final ProgressBar translating;

  @NonNull
  public final TextView translationGuide;

  @NonNull
  public final TextView translationText;

  /**
   * The subclass passes the views positionally. This parameter order must match the binding slots
   * it casts, or fields receive the wrong views or a ClassCastException occurs.
   */
  @NonNull
  public final android.widget.ImageView levelIcon;
  @NonNull
  public final android.widget.TextView levelText;
  @NonNull
  public final android.view.View translationCorner;
  public WidgetCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, TextView celebText, ConstraintLayout comment, LinearLayout content,
      View divider, TextView name, AlphaPressedImageView sendFail, ProgressBar sending,
      ImageView sticker, TextView text, ConstraintLayout titlePane,
      AlphaPressedLinearLayout translateButton, TextView translateButtonText,
      ProgressBar translating, TextView translationGuide, TextView translationText, android.widget.ImageView levelIcon, android.widget.TextView levelText, android.view.View translationCorner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.translationCorner = translationCorner;
    this.badge = badge;
    this.celebText = celebText;
    this.comment = comment;
    this.content = content;
    this.divider = divider;
    this.name = name;
    this.sendFail = sendFail;
    this.sending = sending;
    this.sticker = sticker;
    this.text = text;
    this.titlePane = titlePane;
    this.translateButton = translateButton;
    this.translateButtonText = translateButtonText;
    this.translating = translating;
    this.translationGuide = translationGuide;
    this.translationText = translationText;
  }

  @NonNull
  public static WidgetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through as given. With a null root, the layout is inflated detached.
    return ViewDataBinding.<WidgetCommentBinding>inflateInternal(inflater, R.layout.widget_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCommentBinding>inflateInternal(inflater, R.layout.widget_comment, null, false, component);
  }

  public static WidgetCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.widget_comment. The result is cast to this type.
    return (WidgetCommentBinding)bind(component, view, R.layout.widget_comment);
  }
}
