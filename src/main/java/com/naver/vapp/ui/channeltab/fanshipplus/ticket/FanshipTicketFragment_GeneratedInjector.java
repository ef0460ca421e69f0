package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point into the fragment component; the generated base class casts the
 * component to it to inject fields.
 */
@OriginatingElement(
    topLevelClass = FanshipTicketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FanshipTicketFragment_GeneratedInjector {
  void injectFragment(FanshipTicketFragment fanshipTicketFragment);
}
