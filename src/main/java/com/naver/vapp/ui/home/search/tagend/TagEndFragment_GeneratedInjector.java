package com.naver.vapp.ui.home.search.tagend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the FragmentComponent injects TagEndFragment fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = TagEndFragment.class
)
@GeneratedEntryPoint
public interface TagEndFragment_GeneratedInjector {
    void injectTagEndFragment(TagEndFragment tagEndFragment);
}
