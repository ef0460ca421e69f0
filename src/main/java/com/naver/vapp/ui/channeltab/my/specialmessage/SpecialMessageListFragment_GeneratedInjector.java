package com.naver.vapp.ui.channeltab.my.specialmessage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component. The Hilt base class casts its generated component to this
 * type to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SpecialMessageListFragment.class
)
public interface SpecialMessageListFragment_GeneratedInjector {
  void injectFragment(SpecialMessageListFragment specialMessageListFragment);
}
