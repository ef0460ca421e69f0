package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of the placeholder row for an unsupported post. This layout declares no
 * variables.
 */
public abstract class ItemWritingPostUnsupportedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderArea;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final View textAttachView;

  @NonNull
  public final TextView errorText;

  /**
   * The constructor's parameter names differ from the field names: ivError is stored as errorIcon,
   * layoutUnsupportedBoard as boardLayout and tvError as errorText.
   */
  public ItemWritingPostUnsupportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderArea, ImageView ivError, LinearLayout layoutUnsupportedBoard, View textAttachView,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderArea = borderArea;
    this.errorIcon = ivError;
    this.boardLayout = layoutUnsupportedBoard;
    this.textAttachView = textAttachView;
    this.errorText = tvError;
  }

  @NonNull
  public static ItemWritingPostUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null if none
    // was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWritingPostUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWritingPostUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload resolves to the same layout resource, so a binding made by
    // any of them has the same view set.
    return ViewDataBinding.<ItemWritingPostUnsupportedBinding>inflateInternal(inflater, R.layout.j9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWritingPostUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWritingPostUnsupportedBinding>inflateInternal(inflater, R.layout.j9, null, false, component);
  }

  public static ItemWritingPostUnsupportedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWritingPostUnsupportedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout; the view's layout tag decides
    // which Impl is created.
    return (ItemWritingPostUnsupportedBinding)bind(component, view, R.layout.j9);
  }
}
