package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject V2MomentVideoFragment's fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = V2MomentVideoFragment.class
)
@GeneratedEntryPoint
public interface V2MomentVideoFragment_GeneratedInjector {
  void injectV2MomentVideoFragment(V2MomentVideoFragment v2MomentVideoFragment);
}
