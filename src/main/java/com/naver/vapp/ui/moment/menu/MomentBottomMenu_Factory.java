package com.naver.vapp.ui.moment.menu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MomentBottomMenu; get() resolves the Context provider on every call, so each
 * call builds a new menu rather than reusing one.
 */
public final class MomentBottomMenu_Factory implements Factory<MomentBottomMenu> {
  private final Provider<Context> contextProvider;

  public MomentBottomMenu_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MomentBottomMenu get() {
    return newInstance(contextProvider.get());
  }

  public static MomentBottomMenu_Factory create(Provider<Context> contextProvider) {
    return new MomentBottomMenu_Factory(contextProvider);
  }

  /**
   * Static entry point so generated components can construct the menu directly without going
   * through a provider.
   */
  public static MomentBottomMenu newInstance(Context context) {
    return new MomentBottomMenu(context);
  }
}
