package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui;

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
 * Lives in ActivityRetainedComponent so the factory map outlasts configuration changes.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = StickerDownloadViewModel.class
)
public interface StickerDownloadViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      StickerDownloadViewModel_AssistedFactory factory);
}
