package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject a {@link com.naver.vapp.ui.moment.MomentPlaylistFragment}.
 */
@OriginatingElement(
    topLevelClass = MomentPlaylistFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MomentPlaylistFragment_GeneratedInjector {
  /**
   * Injects this fragment's fields from the fragment component.
   */
  void injectMomentPlaylistFragment(MomentPlaylistFragment unsafeCastedToContainingType);
}
