package com.naver.vapp.ui.globaltab.more.mycoin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory under the view model's fully qualified class name, the key the
 * Hilt view model factory uses to find it.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MyCoinViewModel.class
)
public interface MyCoinViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MyCoinViewModel_AssistedFactory factory);
}
