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
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Photo;

/**
 * Base binding for the single-photo feed item layout, R.layout.Xf. Its only bound child is the
 * image view, and the Photo variable is held in mPhoto.
 */
public abstract class ViewFeedItemSinglePhotoBinding extends ViewDataBinding {

  @NonNull
  public final UrlImageView itemImage;

  @Bindable
  public Photo mPhoto;

  public ViewFeedItemSinglePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    UrlImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  public abstract void setPhoto(@Nullable Photo photo);

  @Nullable
  public Photo getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static ViewFeedItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and the layout root's layout_
    // attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewFeedItemSinglePhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Xf, null, false, component);
  }

  public static ViewFeedItemSinglePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedItemSinglePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from R.layout.Xf.
    return (ViewFeedItemSinglePhotoBinding)bind(component, view, R.layout.Xf);
  }

  /**
   * @param inflater
   *          The LayoutInflater used to inflate the View.
   * @param root
   *          The parent View that the inflated View will be attached to.
   * @param attachToRoot
   *          Whether the inflated View be attached to the root parameter.
   * @param component
   *          The DataBindingComponent to use, passed as an Object.
   * @return
   *          The binding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static ViewFeedItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFeedItemSinglePhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Xf, root, attachToRoot, component);
  }
}
