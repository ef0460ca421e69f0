package com.naver.vapp.ui.globaltab.more.setting.account.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs in the fragment component so that component can fill the injected
 * fields of EditNickNameProfileFragment.
 */
@OriginatingElement(
    topLevelClass = EditNickNameProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditNickNameProfileFragment_GeneratedInjector {
  void injectNickNameProfile(EditNickNameProfileFragment editNickNameProfileFragment);
}
