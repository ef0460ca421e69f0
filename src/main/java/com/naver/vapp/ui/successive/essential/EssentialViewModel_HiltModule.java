package com.naver.vapp.ui.successive.essential;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(topLevelClass = EssentialViewModel.class)
public interface EssentialViewModel_HiltModule {

    /**
     * The string key must equal the ViewModel's fully qualified class name, or Hilt's factory map
     * will not find it.
     */
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.successive.essential.EssentialViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindFactory(EssentialViewModel_AssistedFactory factory);
}
