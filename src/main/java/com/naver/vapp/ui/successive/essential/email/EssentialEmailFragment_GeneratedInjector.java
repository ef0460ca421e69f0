package com.naver.vapp.ui.successive.essential.email;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component so Hilt can inject EssentialEmailFragment fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EssentialEmailFragment.class)
@GeneratedEntryPoint
public interface EssentialEmailFragment_GeneratedInjector {
    void inject(EssentialEmailFragment fragment);
}
