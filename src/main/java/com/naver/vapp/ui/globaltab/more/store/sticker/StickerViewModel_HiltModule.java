package com.naver.vapp.ui.globaltab.more.store.sticker;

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
 * Adds the assisted factory to the string-keyed map of view model factories in the
 * activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = StickerViewModel.class
)
public interface StickerViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(StickerViewModel_AssistedFactory factory);
}
