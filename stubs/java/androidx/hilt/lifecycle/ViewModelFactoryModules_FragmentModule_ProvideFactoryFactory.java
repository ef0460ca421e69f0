// Stand-in for the Dagger factory of ViewModelFactoryModules.FragmentModule.provideFactory (from
// androidx.hilt:hilt-lifecycle-viewmodel, not served by Maven Central), as the Hilt components call it.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment,
            Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, application, viewModelFactories);
    }
}
