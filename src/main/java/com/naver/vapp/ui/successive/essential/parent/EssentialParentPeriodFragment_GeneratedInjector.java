package com.naver.vapp.ui.successive.essential.parent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this interface into the fragment component, so the component can inject
 * EssentialParentPeriodFragment through it.
 */
@OriginatingElement(
    topLevelClass = EssentialParentPeriodFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EssentialParentPeriodFragment_GeneratedInjector {
  void inject(EssentialParentPeriodFragment fragment);
}
