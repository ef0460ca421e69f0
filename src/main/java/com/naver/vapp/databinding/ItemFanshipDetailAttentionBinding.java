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
 * Binding for the attention item layout; it exposes the title and the container views and declares
 * no variables.
 */
public abstract class ItemFanshipDetailAttentionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attentionContainer;

  @NonNull
  public final TextView attentionTitle;

  protected ItemFanshipDetailAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attentionContainer, TextView attentionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionContainer = attentionContainer;
    this.attentionTitle = attentionTitle;
  }

  @NonNull
  public static ItemFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded untyped; the two-argument overload above passes the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ItemFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the fixed layout resource, so the result is always this binding type or a
    // subclass.
    return (ItemFanshipDetailAttentionBinding)ViewDataBinding.<ItemFanshipDetailAttentionBinding>inflateInternal(inflater, R.layout.item_fanship_detail_attention, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFanshipDetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return (ItemFanshipDetailAttentionBinding)ViewDataBinding.<ItemFanshipDetailAttentionBinding>inflateInternal(inflater, R.layout.item_fanship_detail_attention, null, false, component);
  }

  public static ItemFanshipDetailAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanshipDetailAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the view must come from the attention layout or the cast
    // fails.
    return (ItemFanshipDetailAttentionBinding)bind(component, view, R.layout.item_fanship_detail_attention);
  }
}
