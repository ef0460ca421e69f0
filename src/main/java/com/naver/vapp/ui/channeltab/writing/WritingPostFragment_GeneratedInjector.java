package com.naver.vapp.ui.channeltab.writing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets Hilt_WritingPostFragment inject WritingPostFragment from the fragment
 * component.
 */
@OriginatingElement(
    topLevelClass = WritingPostFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WritingPostFragment_GeneratedInjector {
  void injectFragment(WritingPostFragment writingPostFragment);
}
