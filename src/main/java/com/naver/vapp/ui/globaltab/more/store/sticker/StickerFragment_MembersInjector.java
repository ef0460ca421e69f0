package com.naver.vapp.ui.globaltab.more.store.sticker;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for StickerFragment. It sets the single navigator field.
 */
public final class StickerFragment_MembersInjector
  implements MembersInjector<StickerFragment>
{
  private final Provider<Navigator> navigatorProvider;
  
  public StickerFragment_MembersInjector(Provider<Navigator> paramProvider)
  {
    navigatorProvider = paramProvider;
  }
  
  public static MembersInjector<StickerFragment> create(Provider<Navigator> paramProvider)
  {
    return new StickerFragment_MembersInjector(paramProvider);
  }
  
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment.navigator")
  public static void injectNavigator(StickerFragment paramStickerFragment, Navigator paramNavigator)
  {
    // Writes the field directly, so the navigator field must be accessible from this package.
    paramStickerFragment.navigator = paramNavigator;
  }
  
  @Override
  public void injectMembers(StickerFragment paramStickerFragment)
  {
    // Asks the provider for a fresh navigator on every injection. Whether the same instance is
    // returned depends on the binding's scope.
    injectNavigator(paramStickerFragment, (Navigator)navigatorProvider.get());
  }
}
