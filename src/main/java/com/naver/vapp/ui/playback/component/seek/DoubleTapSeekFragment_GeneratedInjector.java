package com.naver.vapp.ui.playback.component.seek;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. Hilt_DoubleTapSeekFragment casts its component to this
 * type to inject itself.
 */
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = DoubleTapSeekFragment.class
)
public interface DoubleTapSeekFragment_GeneratedInjector {
    void injectDoubleTapSeekFragment(DoubleTapSeekFragment doubleTapSeekFragment);
}
