package com.naver.vapp.ui.post.reply;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReplyFragment.class
)
@GeneratedEntryPoint
public interface ReplyFragment_GeneratedInjector {
  /**
   * Entry point the component implements so the abstract base can inject the concrete subclass.
   */
  void injectReplyFragment(ReplyFragment replyFragment);
}
