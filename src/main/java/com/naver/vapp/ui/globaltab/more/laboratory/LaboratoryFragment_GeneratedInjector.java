package com.naver.vapp.ui.globaltab.more.laboratory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component; the base class casts the generated component to this to
 * inject the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
   topLevelClass = LaboratoryFragment.class
)
@GeneratedEntryPoint
public interface LaboratoryFragment_GeneratedInjector {
   void injectLaboratoryFragment(LaboratoryFragment laboratoryFragment);
}
