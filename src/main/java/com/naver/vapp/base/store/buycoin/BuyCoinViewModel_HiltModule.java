package com.naver.vapp.base.store.buycoin;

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
 * Installed in the activity-retained component so the factory binding survives configuration
 * changes along with the view models.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = BuyCoinViewModel.class
)
public interface BuyCoinViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.base.store.buycoin.BuyCoinViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      BuyCoinViewModel_AssistedFactory factory);
}
