package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.model.SomeModel;

/**
 * Base binding for the about description view, with a primary and a secondary text line.
 */
public abstract class ChhomeAboutDescriptionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Model whose texts at index 0 and 1 feed the two text views.
   */
  @Bindable
  protected SomeModel model;

  protected ChhomeAboutDescriptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
