package com.naver.vapp.ui.channeltab.channelhome.chat.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the photo viewer fragment.
 */
@OriginatingElement(
    topLevelClass = ChatPhotoViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChatPhotoViewerFragment_GeneratedInjector {
  void inject(ChatPhotoViewerFragment unsafeCasted);
}
