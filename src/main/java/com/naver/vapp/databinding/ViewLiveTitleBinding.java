package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.model.LiveTitle;

/**
 * Base binding for a live title row, exposing the title TextView by id.
 */
public abstract class ViewLiveTitleBinding extends ViewDataBinding {

  @Bindable
  protected LiveTitle mLiveTitle;
  @NonNull
  public final TextView titleTextView;

  protected ViewLiveTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleTextView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }
}
