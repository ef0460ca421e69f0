package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.GfpError;

/**
 * Events a video adapter raises. Each callback names the adapter that raised it, and load errors
 * come apart from start errors.
 */
public interface VideoAdapterListener {

  void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

  void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);

  void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

  void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

  void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

  void onAdResumed(@NonNull GfpVideoAdAdapter adapter);

  void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);

  /**
   * Returns whether the listener handled the click for the given URLs; a listener that does not
   * handle clicks returns false, and the adapter then reports no click.
   */
  default boolean handleClick(@NonNull GfpVideoAdAdapter adapter, @NonNull String... params) {
    return false;
  }

  void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

  void onAdStarted(@NonNull GfpVideoAdAdapter adapter);
}
