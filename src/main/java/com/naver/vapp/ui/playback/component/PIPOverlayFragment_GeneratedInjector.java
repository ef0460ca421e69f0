package com.naver.vapp.ui.playback.component;

import android.annotation.TargetApi;
import android.os.Build;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class is generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PIPOverlayFragment.class)
@GeneratedEntryPoint
@TargetApi(Build.VERSION_CODES.O)
public interface PIPOverlayFragment_GeneratedInjector {
  /**
   * Entry point that Hilt uses to inject the PIP overlay fragment.
   */
  void injectPIPOverlayFragment(PIPOverlayFragment fragment);
}
