package com.naver.vapp.ui.globaltab;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the GlobalTabViewModel assisted factory to the activity-retained ViewModel factory map.
 */
@dagger.Module
@InstallIn({ ActivityRetainedComponent.class })
@OriginatingElement(topLevelClass = GlobalTabViewModel.class)
public interface GlobalTabViewModel_HiltModule
{
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.globaltab.GlobalTabViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(final GlobalTabViewModel_AssistedFactory p0);
}
