package com.naver.vapp.ui.globaltab.more.setting.push;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the assisted factory to the activity-retained map under the view model's full class name.
 */
@OriginatingElement(topLevelClass = PushSettingViewModel.class)
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface PushSettingViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(PushSettingViewModel_AssistedFactory paramPushSettingViewModel_AssistedFactory);
}
