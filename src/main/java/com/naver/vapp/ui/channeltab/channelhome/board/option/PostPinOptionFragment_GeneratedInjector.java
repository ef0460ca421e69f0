package com.naver.vapp.ui.channeltab.channelhome.board.option;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostPinOptionFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PostPinOptionFragment_GeneratedInjector {
  void injectPostPinOptionFragment(PostPinOptionFragment postPinOptionFragment);
}
