package com.naver.vapp.ui.successive.agreement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent. Hilt_AgreementFragment casts its component to this type to
 * inject the fragment.
 */
@OriginatingElement(
   topLevelClass = AgreementFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AgreementFragment_GeneratedInjector {
   void injectAgreementFragment(AgreementFragment unsafeCasted);
}
