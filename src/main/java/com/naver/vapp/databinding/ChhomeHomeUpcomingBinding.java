package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;

/**
 * Binding for the upcoming item, whose only variable is the click event.
 */
public abstract class ChhomeHomeUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView linkImage;

  @Bindable
  protected UkeEvent event;

  /**
   * Both images are id-only views; no expression binds them.
   */
  protected ChhomeHomeUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView linkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.linkImage = linkImage;
  }
}
