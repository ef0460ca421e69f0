package com.naver.vapp.ui.globaltab.more.following;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt's fragment component implements so the fragment's fields can be injected
 * without reflection.
 */
@OriginatingElement(
   topLevelClass = FollowingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FollowingFragment_GeneratedInjector {
   void injectFollowingFragment(FollowingFragment fragment);
}
