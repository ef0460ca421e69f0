package com.naver.vapp.vstore.common.constant;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.vapp.vstore.common.ui.BaseView;
import com.naver.vapp.vstore.common.ui.EmptyView;
import com.naver.vapp.vstore.common.ui.panel.PackageListItemView;
import com.naver.vapp.vstore.common.ui.panel.PackageListPanelView;
import com.naver.vapp.vstore.common.ui.panel.PackageWideListPanelView;
import com.naver.vapp.vstore.common.ui.panel.PackageWideListItemView;
import com.naver.vapp.vstore.common.ui.panel.PackageWidePanelView;
import com.naver.vapp.vstore.common.ui.panel.PackageWideItemView;
import com.naver.vapp.vstore.common.ui.panel.SingleListPanelView;
import com.naver.vapp.vstore.common.ui.panel.SingleListItemView;

/**
 * Each home panel type supplies both its container view and the view for one item inside it; the
 * two must stay paired per type.
 */
public enum VStoreHomePanel {
  @JsonProperty("PACKAGE_WIDE")
  PackageWide("PACKAGE_WIDE") {
    @Override
    public BaseView createPanelView(Context context) {
      return new PackageWidePanelView(context);
    }

    @Override
    public BaseView createItemView(Context context) {
      return new PackageWideItemView(context);
    }
  },

  @JsonProperty("PACKAGE_WIDE_LIST")
  PackageWideList("PACKAGE_WIDE_LIST") {
    @Override
    public BaseView createPanelView(Context context) {
      return new PackageWideListPanelView(context);
    }

    @Override
    public BaseView createItemView(Context context) {
      return new PackageWideListItemView(context);
    }
  },

  @JsonProperty("PACKAGE_LIST")
  PackageList("PACKAGE_LIST") {
    @Override
    public BaseView createPanelView(Context context) {
      return new PackageListPanelView(context);
    }

    @Override
    public BaseView createItemView(Context context) {
      return new PackageListItemView(context);
    }
  },

  @JsonProperty("SINGLE_LIST")
  SingleList("SINGLE_LIST") {
    @Override
    public BaseView createPanelView(Context context) {
      return new SingleListPanelView(context);
    }

    @Override
    public BaseView createItemView(Context context) {
      return new SingleListItemView(context);
    }
  },

  /**
   * Fallback type: both factories return an EmptyView, so an unmatched panel type renders as an
   * empty view rather than failing.
   */
  @JsonProperty("UNKNOWN")
  Unknown("UNKNOWN") {
    @Override
    public BaseView createPanelView(Context context) {
      return new EmptyView(context);
    }

    @Override
    public BaseView createItemView(Context context) {
      return new EmptyView(context);
    }
  },
  ;

  String string;

  VStoreHomePanel(String string) {
    this.string = string;
  }

  /**
   * Returns the wire name such as "PACKAGE_WIDE", not the constant name "PackageWide"; code
   * comparing against JSON values relies on this.
   */
  @Override
  public String toString() {
    return string;
  }

  public abstract BaseView createPanelView(Context context);

  public abstract BaseView createItemView(Context context);
}
