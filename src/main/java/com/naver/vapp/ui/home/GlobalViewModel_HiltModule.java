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
 * Registers the GlobalViewModel assisted factory in the string-keyed view model factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = GlobalViewModel.class
)
public interface GlobalViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.home.GlobalViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(GlobalViewModel_AssistedFactory factory);
}
