// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModel factory (not served by Maven Central):
// builds a ViewModel through its assisted factory from the map the Hilt components hold (keyed by the
// ViewModel's class name), and any other ViewModel through its (Application?, SavedStateHandle?) constructor.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.Constructor;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewModel by its assisted factory from the map, else through a public
 * (SavedStateHandle) or (Application, SavedStateHandle) constructor, else with
 * AndroidViewModelFactory.
 */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final Application application;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

    public HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        super(owner, defaultArgs);
        this.application = application;
        this.factories = factories;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> provider = factories.get(modelClass.getName());
        if (provider == null && modelClass.getCanonicalName() != null) {
            provider = factories.get(modelClass.getCanonicalName());
        }
        if (provider != null) {
            return (T) provider.get().create(handle);
        }
        try {
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0] == SavedStateHandle.class) {
                    return (T) constructor.newInstance(handle);
                }
                // The library's SavedStateViewModelFactory takes only an exact (Application,
                // SavedStateHandle) constructor, and only for an AndroidViewModel; here any
                // ViewModel matches whose first parameter accepts an Application.
                if (types.length == 2 && types[0].isAssignableFrom(Application.class)
                        && types[1] == SavedStateHandle.class) {
                    return (T) constructor.newInstance(application, handle);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        // No-argument and (Application) constructors.
        return new ViewModelProvider.AndroidViewModelFactory(application).create(modelClass);
    }
}
