package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.ChannelTopFanFragment;
import tv.vlive.ui.viewmodel.TopFollowerViewModel;

/**
 * Binding for R.layout.view_top_follower_item with two bindable variables, the hosting
 * ChannelTopFanFragment and a TopFollowerViewModel, plus a nested included binding.
 */
@SuppressWarnings("unchecked")
public abstract class ViewTopFollowerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout followerLayoutA;

  @NonNull
  public final TextView followerNameText;

  @NonNull
  public final LinearLayout followerLayoutB;

  @NonNull
  public final ImageView followerImage;

  @NonNull
  public final RelativeLayout followerRankLayout;

  @NonNull
  public final TextView followerRankText;

  @NonNull
  public final IncludeDefaultFace3636Binding defaultFaceInclude;

  @Bindable
  protected ChannelTopFanFragment mChannelTopFanFragment;

  @Bindable
  protected TopFollowerViewModel mTopFollowerViewModel;

  /**
   * The two LinearLayouts share a type, so swapping followerLayoutA and followerLayoutB still
   * compiles; keep the order aligned with the concrete subclass.
   */
  protected ViewTopFollowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout followerLayoutA, TextView followerNameText, LinearLayout followerLayoutB,
      ImageView followerImage, RelativeLayout followerRankLayout, TextView followerRankText,
      IncludeDefaultFace3636Binding defaultFaceInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followerLayoutA = followerLayoutA;
    this.followerNameText = followerNameText;
    this.followerLayoutB = followerLayoutB;
    this.followerImage = followerImage;
    this.followerRankLayout = followerRankLayout;
    this.followerRankText = followerRankText;
    this.defaultFaceInclude = defaultFaceInclude;
    // Registers the included binding as a child so it follows this binding's lifecycle owner and
    // pending updates; without it the included views would not refresh with the parent.
    setContainedBinding(this.defaultFaceInclude);
  }

  /**
   * Both setters accept null and are implemented by the concrete subclass; each variable is set
   * independently.
   */
  public abstract void setChannelTopFanFragment(
      @Nullable ChannelTopFanFragment channelTopFanFragment);

  /**
   * Null until setChannelTopFanFragment has been called with a non-null fragment.
   */
  @Nullable
  public ChannelTopFanFragment getChannelTopFanFragment() {
    return mChannelTopFanFragment;
  }

  public abstract void setTopFollowerViewModel(@Nullable TopFollowerViewModel topFollowerViewModel);

  /**
   * Null until setTopFollowerViewModel has been called with a non-null model.
   */
  @Nullable
  public TopFollowerViewModel getTopFollowerViewModel() {
    return mTopFollowerViewModel;
  }

  @NonNull
  public static ViewTopFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTopFollowerItemBinding>inflateInternal(inflater, R.layout.view_top_follower_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopFollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewTopFollowerItemBinding>inflateInternal(inflater, R.layout.view_top_follower_item, null, false, component);
  }

  public static ViewTopFollowerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopFollowerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from view_top_follower_item.
    return (ViewTopFollowerItemBinding) ViewDataBinding.bind(component, view, R.layout.view_top_follower_item);
  }
}
