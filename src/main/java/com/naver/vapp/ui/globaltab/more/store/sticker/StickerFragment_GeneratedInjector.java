package com.naver.vapp.ui.globaltab.more.store.sticker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component. Hilt_StickerFragment.inject casts the
 * generated component to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass=StickerFragment.class)
public abstract interface StickerFragment_GeneratedInjector
{
  public abstract void injectFragment(StickerFragment paramStickerFragment);
}
