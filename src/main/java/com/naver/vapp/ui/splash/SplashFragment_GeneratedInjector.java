package com.naver.vapp.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent. Hilt_SplashFragment casts its component to this type to inject
 * the fragment's fields.
 */
@OriginatingElement(
   topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SplashFragment_GeneratedInjector {
   void injectSplashFragment(SplashFragment unsafeCasted);
}
