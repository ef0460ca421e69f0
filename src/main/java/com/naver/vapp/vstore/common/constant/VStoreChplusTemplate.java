package com.naver.vapp.vstore.common.constant;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.vapp.vstore.common.ui.chplus.ChannelPlusView;
import com.naver.vapp.vstore.common.ui.BaseView;
import com.naver.vapp.vstore.common.ui.EmptyView;

/**
 * Maps a server template name to the view that renders it; Unknown yields an EmptyView so an
 * unmatched template still gets a view instead of null.
 */
public enum VStoreChplusTemplate {
  @JsonProperty("VSTORE_CHANNEL_PLUS")
  ChannelPlus("VSTORE_CHANNEL_PLUS") {
    @Override
    public BaseView createView(Context context) {
      return new ChannelPlusView(context);
    }
  },

  @JsonProperty("UNKNOWN")
  Unknown("UNKNOWN"){
    @Override
    public BaseView createView(Context context) {
      return new EmptyView(context);
    }
  }
;

  String string;

  VStoreChplusTemplate(String string) {
    this.string = string;
  }

  public abstract BaseView createView(Context context);

  /**
   * Returns the wire name, not the constant name, so callers matching on toString compare against
   * the JSON value.
   */
  @Override
  public String toString() {
    return string;
  }
}
