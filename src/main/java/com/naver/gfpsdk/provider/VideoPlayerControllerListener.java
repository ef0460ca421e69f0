package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.model.GfpError;

/**
 * Player-controller events, with no adapter argument; every error comes through the single
 * onError.
 */
public interface VideoPlayerControllerListener {
  void onAdClicked();

  void handleClick(String clickThrough, String clickTracking);

  void onAdLoaded(GfpVideoAdQoeInfo videoAdQoeInfo);

  void onError(GfpError error);

  void onAdCompleted();

  void onAdPaused();

  void onAdResumed();

  void onAdSkipped();

  void onAdViewableImpression();

  void onAdRequestedToStart();

  void onAdStarted();
}
