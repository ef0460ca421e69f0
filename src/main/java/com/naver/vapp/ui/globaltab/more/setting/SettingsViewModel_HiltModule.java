package com.naver.vapp.ui.globaltab.more.setting;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component so the binding outlives configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
   topLevelClass = SettingsViewModel.class
)
public interface SettingsViewModel_HiltModule {
   /**
    * The map key must equal the ViewModel's fully qualified class name, or lookup by class finds
    * no factory.
    */
   @Binds
   @IntoMap
   @StringKey("com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel")
   ViewModelAssistedFactory<? extends ViewModel> bindFactory(SettingsViewModel_AssistedFactory factory);
}
