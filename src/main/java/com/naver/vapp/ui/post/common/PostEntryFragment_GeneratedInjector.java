package com.naver.vapp.ui.post.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; Hilt_PostEntryFragment casts the component to
 * it to inject fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PostEntryFragment.class
)
public interface PostEntryFragment_GeneratedInjector {
  void injectPostEntryFragment(PostEntryFragment postEntryFragment);
}
