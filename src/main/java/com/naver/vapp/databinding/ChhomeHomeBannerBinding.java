package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;

import tv.vlive.model.ChannelBanner;

/**
 * Binding for a channel banner item, with bindable banner, event and clickListener variables.
 */
public abstract class ChhomeHomeBannerBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final ImageView bannerImage;

  @Bindable
  protected ChannelBanner banner;

  @Bindable
  protected UkeEvent event;

  /**
   * The banner layout passes 0, since it watches no observable fields.
   */
  protected ChhomeHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }
}
