package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;

import tv.vlive.ui.fanship.event.FanshipEventPostPrevious;

/**
 * Base binding that holds the view model and event variables for the previous-post row.
 */
public abstract class ViewFanshipEventPostPreviousBinding extends ViewDataBinding {

  @Bindable
  protected FanshipEventPostPrevious.ViewModel mViewModel;
  @Bindable
  protected UkeEvent mEvent;

  protected ViewFanshipEventPostPreviousBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
