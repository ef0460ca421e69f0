package com.naver.vapp.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the FeedLazyRequest assisted factory into a map keyed by class name, inside the
 * activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = FeedLazyRequest.class
)
public interface FeedLazyRequest_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.home.FeedLazyRequest")
    ViewModelAssistedFactory<? extends ViewModel> bind(
            FeedLazyRequest_AssistedFactory factory);
}
