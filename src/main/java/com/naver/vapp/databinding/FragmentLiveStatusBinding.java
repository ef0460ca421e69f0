/*
 * Declares typed references to the views of layout U2 and three bindable inputs: a boolean flag, a
 * BindingAdapters.WindowInsetsInfo and an RxLifecycle. The concrete subclass applies these inputs
 * to the views. Callers inflate or bind through the static factories, all of which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.U2, then push inputs
 * through the abstract setters. The getters only read the protected fields, so what they return
 * depends on the subclass storing each value when its setter runs.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.shared.RxLifecycle;

/**
 * Views and variables of layout U2, bound by FragmentLiveStatusBindingImpl.
 */
public abstract class FragmentLiveStatusBinding extends ViewDataBinding {
  /**
   * Field names do not always match view types. For example, firstLayout is an ImageView and
   * fifthLayout is a TextView, so check the declared type before calling layout-specific methods.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final AlphaPressedTextView debugToggle;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ImageView firstLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed as LottieAnimationView, so its animation calls come from that library rather than from a
   * plain ImageView.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout voiceGuideLayout;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final TextView fifthLayout;

  @NonNull
  public final TextView lottieText;

  @NonNull
  public final LinearLayout shareCountLayout;

  @NonNull
  public final TextView thirdLayout;

  /**
   * A ProgressBar, so progress or visibility is driven on it directly.
   */
  @NonNull
  public final ProgressBar voiceGuideView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView HR;

  @NonNull
  public final LinearLayout standbyLayout;

  @NonNull
  public final TextView repostCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final RelativeLayout lottieContainer;

  @NonNull
  public final TextView subDurationText;

  @NonNull
  public final RelativeLayout lottieLayout;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView viewCountText;

  /**
   * Primitive boolean, so it reads false until a subclass assigns it.
   */
  @Bindable
  protected boolean mIsChannelPlusPublic;

  /**
   * Null until assigned, so code reading it through the getter must handle null.
   */
  @Bindable
  protected BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected RxLifecycle mLifecycle;

  /**
   * The subclass must pass views in exactly this parameter order. Many parameters share a type,
   * such as the TextViews, so a swap would compile yet point fields at the wrong views.
   */
  protected FragmentLiveStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView durationText, AlphaPressedTextView debugToggle, TextView likeCountText, ImageView countIcon, ImageView statusIcon, RelativeLayout secondLayout, ImageView firstLayout, RelativeLayout headerLayout, LottieAnimationView lottieView, RelativeLayout voiceGuideLayout, RelativeLayout liveLayout, TextView fifthLayout, TextView lottieText, LinearLayout shareCountLayout, TextView thirdLayout, ProgressBar voiceGuideView, TextView messageText, ImageView HR, LinearLayout standbyLayout, TextView repostCountText, TextView shareCountText, RelativeLayout lottieContainer, TextView subDurationText, RelativeLayout lottieLayout, RelativeLayout messageLayout, TextView viewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.debugToggle = debugToggle;
    this.likeCountText = likeCountText;
    this.countIcon = countIcon;
    this.statusIcon = statusIcon;
    this.secondLayout = secondLayout;
    this.firstLayout = firstLayout;
    this.headerLayout = headerLayout;
    this.lottieView = lottieView;
    this.voiceGuideLayout = voiceGuideLayout;
    this.liveLayout = liveLayout;
    this.fifthLayout = fifthLayout;
    this.lottieText = lottieText;
    this.shareCountLayout = shareCountLayout;
    this.thirdLayout = thirdLayout;
    this.voiceGuideView = voiceGuideView;
    this.messageText = messageText;
    this.HR = HR;
    this.standbyLayout = standbyLayout;
    this.repostCountText = repostCountText;
    this.shareCountText = shareCountText;
    this.lottieContainer = lottieContainer;
    this.subDurationText = subDurationText;
    this.lottieLayout = lottieLayout;
    this.messageLayout = messageLayout;
    this.viewCountText = viewCountText;
  }

  /**
   * Abstract: the subclass decides how the value reaches the views, and getIsChannelPlusPublic
   * sees it only through mIsChannelPlusPublic.
   */
  public abstract void setIsChannelPlusPublic(@Nullable boolean isChannelPlusPublic);

  @Nullable
  public boolean getIsChannelPlusPublic() {
    return mIsChannelPlusPublic;
  }

  /**
   * Abstract, like the other setters; the getter reads mWindowInsetsInfo, so the subclass must
   * store the value there for getWindowInsetsInfo to return it.
   */
  public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
    // Returns null until the field is assigned.
    return mWindowInsetsInfo;
  }

  /**
   * Abstract; getLifecycle only reflects what the subclass stores in mLifecycle.
   */
  public abstract void setLifecycle(@Nullable RxLifecycle lifecycle);

  @Nullable
  public RxLifecycle getLifecycle() {
    // Returns null until the field is assigned.
    return mLifecycle;
  }

  @NonNull
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses layout id R.layout.U2. Every factory in this class must use the same id, or the result
    // may not be this binding type.
    return ViewDataBinding.<FragmentLiveStatusBinding>inflateInternal(inflater, R.layout.U2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStatusBinding>inflateInternal(inflater, R.layout.U2, null, false, component);
  }

  public static FragmentLiveStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of layout U2; the cast relies on the id selecting this binding's
    // subclass.
    return (FragmentLiveStatusBinding) bind(component, view, R.layout.U2);
  }
}
