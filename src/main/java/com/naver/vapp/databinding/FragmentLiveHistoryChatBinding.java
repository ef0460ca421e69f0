package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.comment.ChatRecyclerView;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel;

/**
 * Base binding for the live history chat layout, with a single bindable view model.
 */
public abstract class FragmentLiveHistoryChatBinding extends ViewDataBinding {
  @Bindable
  public LiveHistoryChatViewModel mViewModel;

  @NonNull
  public final AlphaPressedImageView btnClose;

  @NonNull
  public final FrameLayout exceptionLayout;

  @NonNull
  public final AlphaPressedImageView goBottom;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ChatRecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Seven views are passed in field order; the generated subclass supplies them from mapped slots.
   */
  public FragmentLiveHistoryChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedImageView btnClose, FrameLayout exceptionLayout,
      AlphaPressedImageView goBottom, ProgressBar loadingView, ChatRecyclerView recycler,
      TextView title, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.exceptionLayout = exceptionLayout;
    this.goBottom = goBottom;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  @Deprecated
  @NonNull
  public static FragmentLiveHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return (FragmentLiveHistoryChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.O2, null, false, bindingComponent);
  }

  public static FragmentLiveHistoryChatBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveHistoryChatBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (FragmentLiveHistoryChatBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.O2);
  }

  @NonNull
  public static FragmentLiveHistoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Casting fails unless layout O2 produces this binding type.
    return (FragmentLiveHistoryChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.O2, root, attachToRoot, bindingComponent);
  }

  /**
   * Implementations must also mark the binding dirty and request a rebind, or the view keeps
   * showing the old model.
   */
  public abstract void setViewModel(@Nullable LiveHistoryChatViewModel viewModel);

  @Nullable
  public LiveHistoryChatViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }
}
