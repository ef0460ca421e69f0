package com.naver.vapp.ui.login.programinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt installs in FragmentComponent; inject() casts the generated component to
 * this interface.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProgramAboutFragment.class
)
@GeneratedEntryPoint
public interface ProgramAboutFragment_GeneratedInjector {
  void injectFragment(ProgramAboutFragment fragment);
}
