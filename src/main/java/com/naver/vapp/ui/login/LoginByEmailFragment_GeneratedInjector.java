package com.naver.vapp.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component; the Hilt base class casts the component to this type to
 * inject the fragment.
 */
@OriginatingElement(
    topLevelClass = LoginByEmailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginByEmailFragment_GeneratedInjector {
  void inject(LoginByEmailFragment loginByEmailFragment);
}
