package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * View references for layout Cf. No variable is declared, so there is no view model to set.
 */
public abstract class ViewFanshipDetailAttentionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attentionContainer;

  @NonNull
  public final LinearLayout layoutAttentionTextContainer;

  @NonNull
  public final TextView footerFirstText;

  /**
   * The parameter names differ from the fields: layoutAttentionTextContainer is stored as
   * attentionTextContainer and tvFooterFirstComponent as footerFirstText.
   */
  public ViewFanshipDetailAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attentionContainer,
      LinearLayout layoutAttentionTextContainer, TextView tvFooterFirstComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionContainer = attentionContainer;
    this.layoutAttentionTextContainer = layoutAttentionTextContainer;
    this.footerFirstText = tvFooterFirstComponent;
  }

  @NonNull
  public static ViewFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component, unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated Cf layout.
   */
  public static ViewFanshipDetailAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated in favour of the methods above, which pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipDetailAttentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewFanshipDetailAttentionBinding)ViewDataBinding.<ViewFanshipDetailAttentionBinding>inflateInternal(inflater, R.layout.Cf, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailAttentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewFanshipDetailAttentionBinding)ViewDataBinding.<ViewFanshipDetailAttentionBinding>inflateInternal(inflater, R.layout.Cf, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewFanshipDetailAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipDetailAttentionBinding)bind(component, view, R.layout.Cf);
  }
}
