package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickersPresenter;
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItemUkeBinder;

/**
 * Data binding base for one sticker cell; the subclass that is not shown sets the binder and
 * presenter and binds them to stickerImageView.
 */
public abstract class ViewStickerItemBinding extends ViewDataBinding {
  @NonNull
  public final StickerImageView stickerImageView;

  /**
   * Set through setPresenter so that the subclass can mark it dirty and rebind.
   */
  @Bindable
  public StickersPresenter mPresenter;

  @Bindable
  public StickerItemUkeBinder mBinder;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  public ViewStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickerImageView stickerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImageView = stickerImageView;
  }

  @Nullable
  public StickersPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable StickersPresenter presenter);

  @Nullable
  public StickerItemUkeBinder getBinder() {
    return mBinder;
  }

  public abstract void setBinder(@Nullable StickerItemUkeBinder binder);

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through data binding; when a root is given and attachToRoot is false,
    // the root is used only for layout params.
    return ViewDataBinding.<ViewStickerItemBinding>inflateInternal(inflater, R.layout.Qi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStickerItemBinding>inflateInternal(inflater, R.layout.Qi, null, false, component);
  }

  public static ViewStickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout, or it cannot be bound to this class.
    return (ViewStickerItemBinding)bind(component, view, R.layout.Qi);
  }
}
