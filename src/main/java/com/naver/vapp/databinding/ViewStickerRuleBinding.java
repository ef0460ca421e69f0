package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerRuleUkeBinder;

/**
 * Data-binding base for one sticker rule row; stickerRule supplies the text shown in secondText.
 */
public abstract class ViewStickerRuleBinding extends ViewDataBinding {
  @NonNull
  public final View firstDot;

  @NonNull
  public final View secondDot;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View divider;

  /**
   * Must be set only through setStickerRule; writing the field directly does not schedule a
   * rebind.
   */
  @Bindable
  public StickerRuleUkeBinder stickerRule;

  public ViewStickerRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dot1, View dot2, TextView textView1, TextView textView2, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDot = dot1;
    this.secondDot = dot2;
    this.firstText = textView1;
    this.secondText = textView2;
    this.divider = viewDivider;
  }

  public abstract void setStickerRule(@Nullable StickerRuleUkeBinder stickerRule);

  @Nullable
  public StickerRuleUkeBinder getStickerRule() {
    return stickerRule;
  }

  @NonNull
  public static ViewStickerRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Every overload without a component uses the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStickerRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickerRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout params from the root tag are not applied.
    return ViewDataBinding.<ViewStickerRuleBinding>inflateInternal(inflater, R.layout.Si, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewStickerRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStickerRuleBinding>inflateInternal(inflater, R.layout.Si, root, attachToRoot, component);
  }

  public static ViewStickerRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickerRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from this layout.
    return (ViewStickerRuleBinding)bind(component, view, R.layout.Si);
  }
}
