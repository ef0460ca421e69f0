/*
 * Declares the data-binding base for the chat layout. It holds twelve public references: eleven to
 * views and one to the nested binding of an included error layout, all assigned once in the
 * constructor. The static inflate and bind overloads obtain instances through the ViewDataBinding
 * helpers and cast the result to this type. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * The binding class for the {@code vfan_activity_vfan_chat.xml} layout file.
 */
public abstract class VfanActivityVfanChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendantCountTextView;

  @NonNull
  public final FrameLayout attendentHolder;

  @NonNull
  public final RecyclerView attendentUserHolder;

  @NonNull
  public final AlphaPressedTextView chatLanguageFilter;

  @NonNull
  public final RelativeLayout commentInputView;

  @NonNull
  public final FrameLayout commentListHolder;

  @NonNull
  public final View dummyFocusView;

  /**
   * A binding for the included error layout rather than a view; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ViewChatErrorListitemBinding errorViewHolder;

  @NonNull
  public final FrameLayout frontOverlay;

  @NonNull
  public final TextView noComments;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  @NonNull
  public final FrameLayout titleHolder;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; the subclass passes 1, used for
   * the included error binding.
   */
  public VfanActivityVfanChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendantCountTextView, FrameLayout attendentHolder, RecyclerView attendentUserHolder,
      AlphaPressedTextView chatLanguageFilter, RelativeLayout commentInputView,
      FrameLayout commentListHolder, View dummyFocusView, ViewChatErrorListitemBinding errorViewHolder,
      FrameLayout frontOverlay, TextView noComments, RelativeLayout stickerPreviewHolder,
      FrameLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendantCountTextView = attendantCountTextView;
    this.attendentHolder = attendentHolder;
    this.attendentUserHolder = attendentUserHolder;
    this.chatLanguageFilter = chatLanguageFilter;
    this.commentInputView = commentInputView;
    this.commentListHolder = commentListHolder;
    this.dummyFocusView = dummyFocusView;
    this.errorViewHolder = errorViewHolder;
    this.frontOverlay = frontOverlay;
    this.noComments = noComments;
    this.stickerPreviewHolder = stickerPreviewHolder;
    this.titleHolder = titleHolder;
  }

  @NonNull
  public static VfanActivityVfanChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityVfanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it, cast to this
    // type; with a null root the tree is not attached anywhere.
    return ViewDataBinding.<VfanActivityVfanChatBinding>inflateInternal(inflater, R.layout.rd, null, false, component);
  }

  @NonNull
  public static VfanActivityVfanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanActivityVfanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form, but with the component given explicitly.
    return ViewDataBinding.<VfanActivityVfanChatBinding>inflateInternal(inflater, R.layout.rd, root, attachToRoot, component);
  }

  public static VfanActivityVfanChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanActivityVfanChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for an already inflated view of this layout; the
    // cast assumes the view really came from that layout.
    return (VfanActivityVfanChatBinding)bind(component, view, R.layout.rd);
  }
}
