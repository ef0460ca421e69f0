package com.naver.vapp.ui.globaltab.more.setting.account.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs in the fragment component so that component can fill the injected
 * fields of EditNameProfileFragment.
 */
@OriginatingElement(
    topLevelClass = EditNameProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditNameProfileFragment_GeneratedInjector {
  void injectNameProfile(EditNameProfileFragment editNameProfileFragment);
}
