package com.naver.vapp.ui.playback.component.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. Hilt_MomentPickedOverlayFragment2 casts its component to
 * this type to inject itself.
 */
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = MomentPickedOverlayFragment2.class
)
public interface MomentPickedOverlayFragment2_GeneratedInjector {
    void injectMomentPickedOverlayFragment2(MomentPickedOverlayFragment2 momentPickedOverlayFragment2);
}
