package com.naver.vapp.ui.channeltab.writing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements so Hilt_WritingActivity can inject
 * WritingActivity.
 */
@OriginatingElement(
    topLevelClass = WritingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WritingActivity_GeneratedInjector {
  void injectActivity(WritingActivity writingActivity);
}
