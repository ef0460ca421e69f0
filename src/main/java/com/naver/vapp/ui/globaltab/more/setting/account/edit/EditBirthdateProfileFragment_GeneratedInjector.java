package com.naver.vapp.ui.globaltab.more.setting.account.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs in the fragment component so that component can fill the injected
 * fields of EditBirthdateProfileFragment.
 */
@OriginatingElement(
    topLevelClass = EditBirthdateProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditBirthdateProfileFragment_GeneratedInjector {
  void injectBirthdateProfile(EditBirthdateProfileFragment editBirthdateProfileFragment);
}
