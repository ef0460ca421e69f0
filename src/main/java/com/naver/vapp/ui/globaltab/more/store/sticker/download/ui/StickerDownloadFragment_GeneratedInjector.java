package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so the component built for the fragment exposes inject for it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StickerDownloadFragment.class
)
@GeneratedEntryPoint
public interface StickerDownloadFragment_GeneratedInjector {
  void inject(StickerDownloadFragment fragment);
}
