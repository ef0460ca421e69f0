package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for the chat title layout; every view field is final, non-null and set once in the
 * constructor.
 */
public abstract class ViewChatTitleBinding extends ViewDataBinding {
  @NonNull
  public final View barrier;

  @NonNull
  public final AlphaPressedImageView channelButton;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final ConstraintLayout chatTitleLayout;

  @NonNull
  public final LinearLayout chatTotalLayout;

  @NonNull
  public final AlphaPressedImageView closeButton;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView titleTextView;

  public ViewChatTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barrier, AlphaPressedImageView channelButton, TextView chat,
      ConstraintLayout chatTitleLayout, LinearLayout chatTotalLayout,
      AlphaPressedImageView closeButton, View dot, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.channelButton = channelButton;
    // The constructor parameters named chat and dot fill the fields chatText and dotView.
    this.chatText = chat;
    this.chatTitleLayout = chatTitleLayout;
    this.chatTotalLayout = chatTotalLayout;
    this.closeButton = closeButton;
    this.dotView = dot;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding class registered for this
    // layout resource.
    return (ViewChatTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ne, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add the returned root to a view
    // hierarchy.
    return (ViewChatTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ne, null, false, component);
  }

  public static ViewChatTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this binding type.
    return (ViewChatTitleBinding)bind(component, view, R.layout.Ne);
  }
}
