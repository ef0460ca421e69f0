package com.naver.vapp.ui.globaltab.more.mymoment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the ActivityRetainedComponent map of ViewModel factories.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(topLevelClass = MyMomentPageViewModel.class)
public interface MyMomentPageViewModel_HiltModule {
    // The key is the ViewModel's fully qualified class name, so renaming or moving the class
    // changes the lookup key.
    @StringKey("com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel")
    @Binds
    @IntoMap
    ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(MyMomentPageViewModel_AssistedFactory assistedFactory);
}
