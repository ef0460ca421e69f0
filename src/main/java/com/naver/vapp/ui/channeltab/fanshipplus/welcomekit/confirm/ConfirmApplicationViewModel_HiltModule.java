package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Module placing the assisted factory in the activity-retained multibound map so view models
 * survive configuration changes.
 */
@dagger.Module
@OriginatingElement(topLevelClass = ConfirmApplicationViewModel.class)
@InstallIn({ActivityRetainedComponent.class})
public interface ConfirmApplicationViewModel_HiltModule {
    // The key must equal the view model's fully qualified class name; the Hilt factory looks
    // entries up by that name.
    @StringKey("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel")
    @Binds
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(ConfirmApplicationViewModel_AssistedFactory confirmApplicationViewModel_AssistedFactory);
}
