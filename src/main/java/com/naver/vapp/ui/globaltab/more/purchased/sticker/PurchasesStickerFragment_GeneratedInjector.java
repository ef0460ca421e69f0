package com.naver.vapp.ui.globaltab.more.purchased.sticker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point that the fragment component exposes so the Hilt base class can inject this
 * fragment.
 */
@OriginatingElement(
    topLevelClass = PurchasesStickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchasesStickerFragment_GeneratedInjector {
  void inject(PurchasesStickerFragment fragment);
}
