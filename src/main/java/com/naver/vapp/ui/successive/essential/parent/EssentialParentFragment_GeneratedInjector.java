package com.naver.vapp.ui.successive.essential.parent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this interface into the fragment component, so the component can inject
 * EssentialParentFragment through it.
 */
@OriginatingElement(
    topLevelClass = EssentialParentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EssentialParentFragment_GeneratedInjector {
  void inject(EssentialParentFragment fragment);
}
