package com.naver.vapp.ui.channeltab.writing.shareoption.country;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CountrySearchFragment.class
)
public interface CountrySearchFragment_GeneratedInjector {
  // Entry point the fragment component implements to inject CountrySearchFragment.
  void injectCountrySearchFragment(CountrySearchFragment countrySearchFragment);
}
