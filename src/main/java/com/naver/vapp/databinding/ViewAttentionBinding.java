package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.feed.AttentionModel;

/**
 * Binding for the attention banner: shows the model's title beside a notice image.
 */
public abstract class ViewAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNotice;

  @Bindable
  public AttentionModel mModel;

  public ViewAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNotice = imageNotice;
  }

  /**
   * Subclasses store the model and schedule a rebind; a null model clears the title.
   */
  public abstract void setModel(@Nullable AttentionModel model);

  @Nullable
  public AttentionModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; passing a null root with attachToRoot false leaves layout
   * params unset until the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ViewAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAttentionBinding>inflateInternal(inflater, R.layout.Vd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAttentionBinding>inflateInternal(inflater, R.layout.Vd, null, false, component);
  }

  public static ViewAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout.
    return (ViewAttentionBinding)bind(component, view, R.layout.Vd);
  }
}
