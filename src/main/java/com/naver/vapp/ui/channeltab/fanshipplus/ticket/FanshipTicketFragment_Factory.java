package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import dagger.internal.Factory;

/**
 * Stateless factory; a single shared instance serves every request because the fragment takes no
 * constructor dependencies.
 */
public final class FanshipTicketFragment_Factory implements Factory<FanshipTicketFragment> {
  @Override
  public FanshipTicketFragment get() {
    return newInstance();
  }

  public static FanshipTicketFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FanshipTicketFragment newInstance() {
    return new FanshipTicketFragment();
  }

  /**
   * Lazy holder idiom: the class loader creates INSTANCE on first access to create(), with no
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final FanshipTicketFragment_Factory INSTANCE = new FanshipTicketFragment_Factory();

    private InstanceHolder() {}
  }
}
