package com.naver.vapp.ui.globaltab.more.devicesetting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt's fragment component implements to inject DeviceSettingFragment's fields.
 */
@OriginatingElement(
   topLevelClass = DeviceSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DeviceSettingFragment_GeneratedInjector {
   void injectDeviceSettingFragment(DeviceSettingFragment fragment);
}
