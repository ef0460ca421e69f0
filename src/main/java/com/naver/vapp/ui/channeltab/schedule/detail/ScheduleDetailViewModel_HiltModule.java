package com.naver.vapp.ui.channeltab.schedule.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the factory in the retained component's map, keyed by the view model's full class
 * name.
 */
@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
@OriginatingElement(topLevelClass = ScheduleDetailViewModel.class)
public interface ScheduleDetailViewModel_HiltModule {

    // The key has to equal the class name exactly, or this factory is never found.
    @IntoMap
    @Binds
    @StringKey("com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(ScheduleDetailViewModel_AssistedFactory assistedFactory);
}
