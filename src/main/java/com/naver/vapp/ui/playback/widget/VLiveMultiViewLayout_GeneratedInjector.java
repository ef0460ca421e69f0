package com.naver.vapp.ui.playback.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for VLiveMultiViewLayout, installed in the view component so its fields resolve
 * from view-scoped bindings.
 */
@OriginatingElement(
        topLevelClass = VLiveMultiViewLayout.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface VLiveMultiViewLayout_GeneratedInjector {
    void inject(VLiveMultiViewLayout unUsed);
}
