package com.naver.vapp.ui.globaltab.more.purchased;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point used to inject PurchasesContainerFragment.
 */
@OriginatingElement(topLevelClass = PurchasesContainerFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PurchasesContainerFragment_GeneratedInjector {
    void injectPurchasesContainerFragment(PurchasesContainerFragment purchasesContainerFragment);
}
