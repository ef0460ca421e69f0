package com.naver.vapp.ui.channeltab.schedule.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component through which the base class asks for field injection.
 */
@OriginatingElement(topLevelClass = ScheduleDetailFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ScheduleDetailFragment_GeneratedInjector {
    void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment);
}
