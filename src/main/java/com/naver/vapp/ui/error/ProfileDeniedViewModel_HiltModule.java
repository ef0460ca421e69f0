package com.naver.vapp.ui.error;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the string-keyed ViewModel factory map in the activity-retained
 * component.
 */
@dagger.Module
@InstallIn({ ActivityRetainedComponent.class })
@OriginatingElement(topLevelClass = ProfileDeniedViewModel.class)
public interface ProfileDeniedViewModel_HiltModule
{
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.error.ProfileDeniedViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(final ProfileDeniedViewModel_AssistedFactory p0);
}
