package com.naver.vapp.ui.successive.agreement;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
   topLevelClass = AgreementViewModel.class
)
public interface AgreementViewModel_HiltModule {
   // The map key must equal AgreementViewModel's fully qualified name. Renaming or moving the
   // class without updating the key breaks the lookup.
   @Binds
   @IntoMap
   @StringKey("com.naver.vapp.ui.successive.agreement.AgreementViewModel")
   ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(AgreementViewModel_AssistedFactory factory);
}
