package com.naver.vapp.ui.moment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects MomentEntryFragment.
 */
@OriginatingElement(topLevelClass = MomentEntryFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MomentEntryFragment_GeneratedInjector {
    void inject(MomentEntryFragment momentEntryFragment);
}
