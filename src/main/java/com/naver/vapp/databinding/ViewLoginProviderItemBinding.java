package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.shared.auth.NeoIdIdProvier;

/**
 * Binding for the login provider row, exposing the icon and text views plus the idp and event
 * variables.
 */
public abstract class ViewLoginProviderItemBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView loginIcon;
    @NonNull
    public final AlphaPressedTextView loginText;
  /**
   * Read directly by the generated subclass; always assign it through setIdp so that a rebind is
   * scheduled.
   */
  @Bindable
  public NeoIdIdProvier mIdp;
  @Bindable
  public UkeEvent mEvent;

  /**
   * A field count above zero would make the base class watch observables, and the subclass passes
   * zero.
   */
  public ViewLoginProviderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedImageView loginIcon, AlphaPressedTextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginIcon = loginIcon;
    this.loginText = loginText;
  }

  public abstract void setIdp(@Nullable NeoIdIdProvier idp);

  @Nullable
  public NeoIdIdProvier getIdp() {
    return mIdp;
  }

  public abstract void setEvent(@Nullable UkeEvent event);

  @Nullable
  public UkeEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ViewLoginProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoginProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout Cg; the layout must carry binding tags, or the cast to this type fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Cg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoginProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Cg, null, false, component);
  }

  public static ViewLoginProviderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoginProviderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from layout Cg.
    return (ViewLoginProviderItemBinding)bind(component, view, R.layout.Cg);
  }
}
