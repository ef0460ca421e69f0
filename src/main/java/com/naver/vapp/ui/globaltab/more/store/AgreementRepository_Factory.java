package com.naver.vapp.ui.globaltab.more.store;

import com.naver.vapp.base.store.Market;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AgreementRepository; each get() pulls fresh values from the three providers,
 * so scoping is decided by the providers, not here.
 */
public final class AgreementRepository_Factory implements Factory<AgreementRepository> {
  private final Provider<RxContent> contentProvider;

  private final Provider<RxUser> userProvider;

  private final Provider<Market> marketProvider;

  public AgreementRepository_Factory(Provider<RxContent> contentProvider,
      Provider<RxUser> userProvider, Provider<Market> marketProvider) {
    this.contentProvider = contentProvider;
    this.userProvider = userProvider;
    this.marketProvider = marketProvider;
  }

  @Override
  public AgreementRepository get() {
    // Provider order must match the AgreementRepository constructor: content, user, market.
    return newInstance(contentProvider.get(), userProvider.get(), marketProvider.get());
  }

  public static AgreementRepository_Factory create(Provider<RxContent> contentProvider,
      Provider<RxUser> userProvider, Provider<Market> marketProvider) {
    return new AgreementRepository_Factory(contentProvider, userProvider, marketProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, bypassing the providers.
   */
  public static AgreementRepository newInstance(RxContent content, RxUser user, Market market) {
    return new AgreementRepository(content, user, market);
  }
}
