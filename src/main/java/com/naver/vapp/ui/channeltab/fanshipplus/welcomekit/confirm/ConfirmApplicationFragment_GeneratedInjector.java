package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component so the component can be cast to this type and
 * inject ConfirmApplicationFragment.
 */
@OriginatingElement(topLevelClass = ConfirmApplicationFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ConfirmApplicationFragment_GeneratedInjector {
    // Fills the fragment's injected members; called once per attach from the Hilt base class.
    void inject(ConfirmApplicationFragment confirmApplicationFragment);
}
