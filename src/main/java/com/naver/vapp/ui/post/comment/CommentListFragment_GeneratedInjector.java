package com.naver.vapp.ui.post.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component used by Hilt_CommentListFragment.inject().
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentListFragment.class
)
@GeneratedEntryPoint
public interface CommentListFragment_GeneratedInjector {
  void injectCommentListFragment(CommentListFragment commentListFragment);
}
