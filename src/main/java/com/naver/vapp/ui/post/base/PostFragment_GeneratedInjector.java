package com.naver.vapp.ui.post.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection.
 */
@OriginatingElement(
        topLevelClass = PostFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PostFragment_GeneratedInjector {
    void inject(PostFragment unUsed);

}
