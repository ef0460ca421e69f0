package com.naver.vapp.ui.channeltab.writing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = WritingPostFragmentV2.class
)
public interface WritingPostFragmentV2_GeneratedInjector {
    /**
     * Called once from injectFragment() during the first attach to fill the fragment's injected
     * members.
     */
    void inject(WritingPostFragmentV2 writingPostFragmentV2);
}
