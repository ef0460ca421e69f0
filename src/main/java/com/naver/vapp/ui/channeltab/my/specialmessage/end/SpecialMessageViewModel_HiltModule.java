package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the factory in the retained component's map, keyed by the view model's full class
 * name.
 */
@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
@OriginatingElement(topLevelClass = SpecialMessageViewModel.class)
public interface SpecialMessageViewModel_HiltModule {

    // The key has to equal the class name exactly, or this factory is never found.
    @IntoMap
    @Binds
    @StringKey("com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(SpecialMessageViewModel_AssistedFactory assistedFactory);
}
