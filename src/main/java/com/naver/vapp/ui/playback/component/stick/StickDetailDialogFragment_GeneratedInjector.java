package com.naver.vapp.ui.playback.component.stick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface StickDetailDialogFragment_GeneratedInjector {
  void inject(StickDetailDialogFragment fragment);
}
