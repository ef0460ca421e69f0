package com.naver.vapp.ui.globaltab.more.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoreMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StoreMainFragment_GeneratedInjector {
    /**
     * Hilt calls this from injectMembers to fill the fragment's injected fields.
     */
    void injectStoreMainFragment(StoreMainFragment storeMainFragment);
}
