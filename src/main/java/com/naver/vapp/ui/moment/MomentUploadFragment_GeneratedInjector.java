package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the fragment component inject MomentUploadFragment's fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MomentUploadFragment.class
)
@GeneratedEntryPoint
public interface MomentUploadFragment_GeneratedInjector {
  void injectMomentUploadFragment(MomentUploadFragment momentUploadFragment);
}
