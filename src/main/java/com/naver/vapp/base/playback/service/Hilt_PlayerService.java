package com.naver.vapp.base.playback.service;

import androidx.annotation.CallSuper;

import com.naver.zentemex.service.PlaybackService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base class that runs Hilt member injection for PlayerService before
 * PlaybackService.onCreate.
 */
public abstract class Hilt_PlayerService extends PlaybackService implements GeneratedComponentManager<Object> {
  // Lazily created holder of the service component.
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field and the lock make sure only one component manager
    // is ever created.
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void injectIfNecessary() {
    ((PlayerService_GeneratedInjector) generatedComponent()).injectPlayerService(UnsafeCasts.<PlayerService>unsafeCast(this));
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection must come before super.onCreate so that injected fields are set before the base
    // service uses them.
    injectIfNecessary();
    super.onCreate();
  }
}
