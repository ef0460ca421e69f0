package com.naver.vapp.ui.channeltab.channelhome.board;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentComponent; the fragment component is cast to this type to
 * inject BoardFragment.
 */
@OriginatingElement(
    topLevelClass = BoardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BoardFragment_GeneratedInjector {
  void inject(BoardFragment boardFragment);
}
