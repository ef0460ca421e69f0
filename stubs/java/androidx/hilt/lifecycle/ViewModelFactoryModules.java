// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules (not served by Maven
// Central): the activity and fragment modules that the Hilt components install, each providing a
// HiltViewModelFactory over the map of assisted ViewModel factories.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.multibindings.Multibinds;

/**
 * Provides one HiltViewModelFactory for each activity and each fragment, with the intent extras or
 * the fragment arguments as default state. The activity module casts the activity to
 * ComponentActivity, so any other Activity fails with ClassCastException.
 */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {
        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

        @Provides
        static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            ComponentActivity owner = (ComponentActivity) activity;
            return new HiltViewModelFactory(owner,
                    activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                    application, viewModelFactories);
        }
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {
        @Provides
        static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            return new HiltViewModelFactory(fragment, fragment.getArguments(), application,
                    viewModelFactories);
        }
    }
}
