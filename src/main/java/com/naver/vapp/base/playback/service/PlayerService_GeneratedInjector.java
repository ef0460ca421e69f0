package com.naver.vapp.base.playback.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the service component through which Hilt performs injection into PlayerService.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = PlayerService.class)
public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
