package com.naver.vapp.ui.successive.essential;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component so Hilt can inject EssentialFragment fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EssentialFragment.class)
@GeneratedEntryPoint
public interface EssentialFragment_GeneratedInjector {
    void inject(EssentialFragment fragment);
}
