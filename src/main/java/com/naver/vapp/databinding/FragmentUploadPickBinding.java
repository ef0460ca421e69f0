package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.widget.RatioImageView;

/**
 * Holds the views of fragment_upload_pick only. It has no bindable variables, so nothing is
 * rebound from data.
 */
public abstract class FragmentUploadPickBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView ratioImage;

  @NonNull
  public final AlphaPressedRelativeLayout pressedLayout;

  @NonNull
  public final AlphaPressedTextView leftText;

  @NonNull
  public final AlphaPressedTextView rightText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * All views arrive already looked up. _localFieldCount is passed straight to the base class.
   */
  protected FragmentUploadPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView ratioImage, AlphaPressedRelativeLayout pressedLayout,
      AlphaPressedTextView leftText, AlphaPressedTextView rightText, RecyclerView recyclerView,
      TextureView textureView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioImage = ratioImage;
    this.pressedLayout = pressedLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.recyclerView = recyclerView;
    this.textureView = textureView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentUploadPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id is bound to this binding type.
    return (FragmentUploadPickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated without parent layout params.
    return (FragmentUploadPickBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_pick, null, false, component);
  }

  public static FragmentUploadPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadPickBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_upload_pick.
    return (FragmentUploadPickBinding)bind(component, view, R.layout.fragment_upload_pick);
  }
}
