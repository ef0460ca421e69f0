package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Data binding base for the notice popup layout; it has no variables and only exposes views.
 */
public abstract class DialogNoticePopupBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView btnFirst;

  @NonNull
  public final AlphaPressedTextView secondButton;

  @NonNull
  public final View dummyMargin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView titleView;

  /**
   * The concrete subclass passes the five views in from the array mapped out of the inflated tree.
   */
  public DialogNoticePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView btnFirst, AlphaPressedTextView secondButton, View dummyMargin,
      TextView tvDescription, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.secondButton = secondButton;
    this.dummyMargin = dummyMargin;
    this.tvDescription = tvDescription;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete subclass, so it must stay the same id used by bind.
    return ViewDataBinding.<DialogNoticePopupBinding>inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoticePopupBinding>inflateInternal(inflater, R.layout.a1, null, false, component);
  }

  public static DialogNoticePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the generated class by this layout id; binding a view from another layout
    // fails.
    return (DialogNoticePopupBinding)bind(component, view, R.layout.a1);
  }
}
