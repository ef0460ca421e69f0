package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the retained component so the factory outlives configuration changes.
 */
@OriginatingElement(topLevelClass = WelcomeKitViewModel.class)
@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public interface WelcomeKitViewModel_HiltModule {
    // The map key must equal the view model's fully qualified class name, or the lookup fails.
    @StringKey("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel")
    @Binds
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(WelcomeKitViewModel_AssistedFactory welcomeKitViewModel_AssistedFactory);
}
