package com.naver.vapp.ui.channeltab.my.editprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the fragment component inject a ProfileEditFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProfileEditFragment.class
)
@GeneratedEntryPoint
public interface ProfileEditFragment_GeneratedInjector {
  void injectFragment(ProfileEditFragment fragment);
}
