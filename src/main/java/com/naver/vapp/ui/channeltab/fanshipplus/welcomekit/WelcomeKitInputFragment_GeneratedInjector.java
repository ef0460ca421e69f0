package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, and the type that inject() casts the generated component
 * to.
 */
@OriginatingElement(topLevelClass = WelcomeKitInputFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WelcomeKitInputFragment_GeneratedInjector {
    void injectFragment(WelcomeKitInputFragment welcomeKitInputFragment);
}
