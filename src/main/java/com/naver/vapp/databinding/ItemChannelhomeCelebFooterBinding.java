package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel;

/**
 * Abstract binding for the footer item; the Impl class fills the view fields from the inflated
 * layout and binds them from the view model.
 */
public abstract class ItemChannelhomeCelebFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView multiPublishingIv;

  @NonNull
  public final TableLayout multiPublishingLayout;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final CelebListImageView starReactIv;

  /**
   * Holds the last view model passed to setViewModel and may be null; the Impl reads it on each
   * rebind.
   */
  @Bindable
  public ChannelHomeCelebBaseViewModel mViewModel;

  public ItemChannelhomeCelebFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCountTv, TextView likeCountTv,
      ImageView multiPublishingIv, TableLayout multiPublishingLayout, TextView playCountTv,
      CelebListImageView starReactIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountTv = commentCountTv;
    this.likeCountTv = likeCountTv;
    this.multiPublishingIv = multiPublishingIv;
    this.multiPublishingLayout = multiPublishingLayout;
    this.playCountTv = playCountTv;
    this.starReactIv = starReactIv;
  }

  public abstract void setViewModel(@Nullable ChannelHomeCelebBaseViewModel viewModel);

  @Nullable
  public ChannelHomeCelebBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChannelhomeCelebFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeCelebFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout is inflated through inflateInternal with the z6 layout id, which must match the
    // layout that produced this binding.
    return ViewDataBinding.<ItemChannelhomeCelebFooterBinding>inflateInternal(inflater, R.layout.z6, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChannelhomeCelebFooterBinding>inflateInternal(inflater, R.layout.z6, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view using the default binding component.
   */
  public static ItemChannelhomeCelebFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeCelebFooterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from layout z6.
    return (ItemChannelhomeCelebFooterBinding)bind(bindingComponent, view, R.layout.z6);
  }
}
