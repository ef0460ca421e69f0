package com.naver.vapp.ui.successive.essential;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component so Hilt can inject EssentialBirthdayFragment fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EssentialBirthdayFragment.class)
@GeneratedEntryPoint
public interface EssentialBirthdayFragment_GeneratedInjector {
    void inject(EssentialBirthdayFragment fragment);
}
