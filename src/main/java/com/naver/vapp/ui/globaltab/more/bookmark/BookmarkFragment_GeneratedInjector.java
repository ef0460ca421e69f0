package com.naver.vapp.ui.globaltab.more.bookmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt's fragment component implements so the fragment's fields can be injected
 * without reflection.
 */
@OriginatingElement(
   topLevelClass = BookmarkFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BookmarkFragment_GeneratedInjector {
   void injectBookmarkFragment(BookmarkFragment fragment);
}
