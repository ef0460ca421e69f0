package com.naver.vapp.ui.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component entry point through which this fragment's fields are injected.
 */
@OriginatingElement(
    topLevelClass = ChannelPermissionExceptionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ChannelPermissionExceptionFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the Hilt base class.
   */
  void inject(ChannelPermissionExceptionFragment channelPermissionExceptionFragment);
}
