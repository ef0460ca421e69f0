package com.naver.vapp.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact key first; otherwise the first map entry whose class is a subclass of modelClass,
        // in map iteration order.
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when no entry matches.
        requireNotNull(creator) { "Unknown model class: $modelClass" }

        return try {
            creator.get() as T
        } catch (e: Exception) {
            // Creation failures are wrapped so callers see one unchecked exception type.
            throw RuntimeException(e)
        }
    }
}
