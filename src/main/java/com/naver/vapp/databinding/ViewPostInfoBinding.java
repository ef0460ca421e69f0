package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.InfoViewModel;

/**
 * Binding for R.layout.view_post_info. The concrete subclass supplies setInfoViewModel; every view
 * field is set once in the constructor and never reassigned.
 */
@SuppressWarnings("unchecked")
public abstract class ViewPostInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView postAuthorIcon;

  @NonNull
  public final ImageView postBadgeIcon;

  @NonNull
  public final ImageView postMenuIcon;

  @NonNull
  public final TextView postDateText;

  @NonNull
  public final ImageView postShareIcon;

  @NonNull
  public final TextView postTitleText;

  @NonNull
  public final ProfileImageView authorProfileImage;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final ImageView postLikeIcon;

  @Bindable
  protected InfoViewModel infoViewModel;

  /**
   * Constructor parameters must follow the order the concrete subclass passes them; two
   * neighbouring views of the same type could be swapped here without any compile error.
   */
  protected ViewPostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView postAuthorIcon, ImageView postBadgeIcon, ImageView postMenuIcon,
      TextView postDateText, ImageView postShareIcon, TextView postTitleText,
      ProfileImageView authorProfileImage, TextView postCountText, ImageView postLikeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postAuthorIcon = postAuthorIcon;
    this.postBadgeIcon = postBadgeIcon;
    this.postMenuIcon = postMenuIcon;
    this.postDateText = postDateText;
    this.postShareIcon = postShareIcon;
    this.postTitleText = postTitleText;
    this.authorProfileImage = authorProfileImage;
    this.postCountText = postCountText;
    this.postLikeIcon = postLikeIcon;
  }

  /**
   * Abstract because only the concrete subclass knows which bindings depend on the model; a null
   * argument is accepted and clears the model.
   */
  public abstract void setInfoViewModel(@Nullable InfoViewModel infoViewModel);

  /**
   * Returns null until setInfoViewModel has been called with a non-null model.
   */
  @Nullable
  public InfoViewModel getInfoViewModel() {
    return infoViewModel;
  }

  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPostInfoBinding>inflateInternal(inflater, R.layout.view_post_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view's layout params are not resolved
    // against a parent until the caller adds it.
    return ViewDataBinding.<ViewPostInfoBinding>inflateInternal(inflater, R.layout.view_post_info, null, false, component);
  }

  public static ViewPostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_post_info; a view from another layout
    // yields a binding of another type and the cast throws.
    return (ViewPostInfoBinding) ViewDataBinding.bind(component, view, R.layout.view_post_info);
  }
}
