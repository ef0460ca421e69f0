package com.naver.vapp.ui.channeltab.channelhome.board.option.move;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; Hilt base classes call it to inject
 * PostMoveOptionFragment.
 */
@OriginatingElement(
    topLevelClass = PostMoveOptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostMoveOptionFragment_GeneratedInjector {
  void injectPostMoveOptionFragment(PostMoveOptionFragment postMoveOptionFragment);
}
