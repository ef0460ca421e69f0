package com.naver.vapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.widget.AlphaPressedImageView;

/**
 * Binding for the channel-plus fragment: a back and write button, two frame containers and the
 * root layout.
 */
public abstract class FragmentChannelplusBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView backButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final AlphaPressedImageView writeButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * No variables or observables are declared, so the subclass passes its own local field count and
   * the views are fixed at construction.
   */
  protected FragmentChannelplusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backButton, FrameLayout contentContainer, FrameLayout listContainer,
      AlphaPressedImageView writeButton, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.listContainer = listContainer;
    this.writeButton = writeButton;
    this.rootLayout = rootLayout;
  }
}
