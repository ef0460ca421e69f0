package com.naver.vapp.ui.channeltab.schedule.post;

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
   topLevelClass = TimezoneFragment.class
)
@GeneratedEntryPoint
public interface TimezoneFragment_GeneratedInjector {
   void inject(TimezoneFragment fragment);
}
