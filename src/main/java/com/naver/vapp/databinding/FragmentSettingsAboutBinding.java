package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the fragment_settings_about layout; it holds only the views with ids and declares no
 * variables.
 */
public abstract class FragmentSettingsAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final RelativeLayout disclaimerLegalNotices;

  @NonNull
  public final TextView doNotUpdateText;

  @NonNull
  public final RelativeLayout legalNotices;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final RelativeLayout paidServiceTerms;

  @NonNull
  public final TextView paidText;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final RelativeLayout termsUse;

  @NonNull
  public final TextView updateButton;

  /**
   * The parameter order must match the casts in the Impl subclass, because the Impl passes each
   * view by its bindings index.
   */
  protected FragmentSettingsAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentVersion, RelativeLayout disclaimerLegalNotices,
      TextView doNotUpdateText, RelativeLayout legalNotices, TextView legalText,
      RelativeLayout paidServiceTerms, TextView paidText, RelativeLayout privacyPolicy,
      TextView privacyText, TextView termsText, RelativeLayout termsUse, TextView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentVersion = currentVersion;
    this.disclaimerLegalNotices = disclaimerLegalNotices;
    this.doNotUpdateText = doNotUpdateText;
    this.legalNotices = legalNotices;
    this.legalText = legalText;
    this.paidServiceTerms = paidServiceTerms;
    this.paidText = paidText;
    this.privacyPolicy = privacyPolicy;
    this.privacyText = privacyText;
    this.termsText = termsText;
    this.termsUse = termsUse;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings_about, optionally attaching it to root.
    return ViewDataBinding.<FragmentSettingsAboutBinding>inflateInternal(inflater, R.layout.fragment_settings_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach step, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSettingsAboutBinding>inflateInternal(inflater, R.layout.fragment_settings_about, null, false, component);
  }

  public static FragmentSettingsAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of fragment_settings_about for the cast to succeed.
    return (FragmentSettingsAboutBinding)bind(component, view, R.layout.fragment_settings_about);
  }
}
