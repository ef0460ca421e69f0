package com.naver.vapp.ui.channeltab.writing.shareoption;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
    topLevelClass = ShareOptionsViewModel.class
)
public interface ShareOptionsViewModel_HiltModule {
  // Registers the share-options assisted factory in the view-model map under the view model's
  // fully qualified class name.
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ShareOptionsViewModel_AssistedFactory factory);
}
