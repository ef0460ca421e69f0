// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory (not served by Maven
// Central): what each generated *_AssistedFactory implements to build its ViewModel from a SavedStateHandle.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
