package com.naver.vapp.ui.playback.component.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. Hilt_MomentMoreTailFragment casts its component to this
 * type to inject itself.
 */
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = MomentMoreTailFragment.class
)
public interface MomentMoreTailFragment_GeneratedInjector {
    void injectMomentMoreTailFragment(MomentMoreTailFragment momentMoreTailFragment);
}
