package com.naver.vapp.ui.playback.component.cardboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; the fragment casts its component to this type
 * to inject itself.
 */
@OriginatingElement(
    topLevelClass = CardboardDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardboardDialogFragment_GeneratedInjector {
  void inject(CardboardDialogFragment cardboardDialogFragment);
}
