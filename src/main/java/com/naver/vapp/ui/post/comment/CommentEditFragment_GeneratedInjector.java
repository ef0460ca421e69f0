package com.naver.vapp.ui.post.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component through which Hilt_CommentEditFragment injects its
 * fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentEditFragment.class
)
@GeneratedEntryPoint
public interface CommentEditFragment_GeneratedInjector {
  void injectCommentEditFragment(CommentEditFragment commentEditFragment);
}
