/*
 * Declares the binding for the chhome_about_top_countries_view layout: seven public TextViews
 * fixed at construction and one bindable model. Callers create it through the static inflate or
 * bind factories, then pass a model to the abstract setModel. getModel reads the protected field
 * that subclasses fill. The non-deprecated factories only add DataBindingUtil's default component
 * and delegate to the deprecated ones.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout chhome_about_top_countries_view, bound by ChhomeAboutTopCountriesViewBindingImpl.
 */
public abstract class ChhomeAboutTopCountriesViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView no1;

  @NonNull
  public final android.widget.TextView rank1Text;

  @NonNull
  public final android.widget.TextView rank2Icon;

  @NonNull
  public final android.widget.TextView rank2Text;

  @NonNull
  public final android.widget.TextView rank3Icon;

  @NonNull
  public final android.widget.TextView rank3Text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Unlike the m-prefixed fields of the sibling bindings, this field is named model. Subclasses
   * write it and getModel reads it, so it is null until the first store.
   */
  @Bindable
  protected tv.vlive.ui.model.SomeModel model;

  /**
   * All seven views share the TextView type, so passing them in a different order still compiles
   * but assigns the wrong fields. Callers must follow this parameter order.
   */
  protected ChhomeAboutTopCountriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView no1, android.widget.TextView rank1Text, android.widget.TextView rank2Icon, android.widget.TextView rank2Text, android.widget.TextView rank3Icon, android.widget.TextView rank3Text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no1 = no1;
    this.rank1Text = rank1Text;
    this.rank2Icon = rank2Icon;
    this.rank2Text = rank2Text;
    this.rank3Icon = rank3Icon;
    this.rank3Text = rank3Text;
    this.title = title;
  }

  /**
   * Abstract, so each subclass decides how a new model reaches the views. A null model is allowed
   * by the annotation.
   */
  public abstract void setModel(@Nullable tv.vlive.ui.model.SomeModel model);

  @Nullable
  public tv.vlive.ui.model.SomeModel getModel() {
    return model;
  }

  @NonNull
  public static ChhomeAboutTopCountriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChhomeAboutTopCountriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are where inflation actually happens. The other overloads only
    // supply the default component.
    return ViewDataBinding.<ChhomeAboutTopCountriesViewBinding>inflateInternal(inflater, R.layout.chhome_about_top_countries_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChhomeAboutTopCountriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChhomeAboutTopCountriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChhomeAboutTopCountriesViewBinding>inflateInternal(inflater, R.layout.chhome_about_top_countries_view, null, false, component);
  }

  public static ChhomeAboutTopCountriesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChhomeAboutTopCountriesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root view of an inflated chhome_about_top_countries_view layout.
    return (ChhomeAboutTopCountriesViewBinding) bind(component, view, R.layout.chhome_about_top_countries_view);
  }
}
