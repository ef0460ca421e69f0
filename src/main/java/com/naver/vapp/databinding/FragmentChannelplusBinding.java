package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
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

  @NonNull
  public final AlphaPressedImageView shareButton;

  /**
   * No variables or observables are declared, so the subclass passes its own local field count and
   * the views are fixed at construction.
   */
  protected FragmentChannelplusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView backButton, FrameLayout contentContainer, FrameLayout listContainer,
      AlphaPressedImageView writeButton, RelativeLayout rootLayout, AlphaPressedImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.listContainer = listContainer;
    this.writeButton = writeButton;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
  }

  /**
   * Inflates fragment_channelplus and builds its binding directly (no mapper case is needed).
   */
  @NonNull
  public static FragmentChannelplusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channelplus, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentChannelplusBindingImpl(DataBindingUtil.getDefaultComponent(), root);
  }
}
