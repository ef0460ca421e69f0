package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;

/**
 * Binds the video attachment row of the post editor. expiredView is an included layout with its
 * own binding.
 */
public abstract class ItemWritingPostVideoBinding extends ViewDataBinding {
  @Bindable
  public WritingViewModel mViewModel;

  @NonNull
  public final ConstraintLayout boardArea;

  @NonNull
  public final VfanViewBoardExpiredVideoBinding expiredView;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final View outline;

  @NonNull
  public final View textAttachView;

  public ItemWritingPostVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout boardArea, VfanViewBoardExpiredVideoBinding expiredView,
      UrlImageView imageView, View outline, View textAttachView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardArea = boardArea;
    this.expiredView = expiredView;
    this.imageView = imageView;
    this.outline = outline;
    this.textAttachView = textAttachView;
  }

  /**
   * Implementations decide whether setting the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable WritingViewModel writingViewModel);

  @Nullable
  public WritingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWritingPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWritingPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWritingPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating builds the included expired-video binding along with this one, exposed through
    // expiredView.
    return ViewDataBinding.<ItemWritingPostVideoBinding>inflateInternal(inflater, R.layout.k9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWritingPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWritingPostVideoBinding>inflateInternal(inflater, R.layout.k9, null, false, component);
  }

  public static ItemWritingPostVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWritingPostVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWritingPostVideoBinding)bind(component, view, R.layout.k9);
  }
}
