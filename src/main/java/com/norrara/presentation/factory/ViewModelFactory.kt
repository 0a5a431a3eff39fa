package com.norrara.presentation.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory that creates ViewModels from their injected providers.
 *
 * Map<Class<out ViewModel>, Provider<ViewModel>> holds the ViewModel providers.
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")

        // The exact class is looked up first
        var creator = creators[modelClass]

        // If it is not found, a subclass is looked for
        if (creator == null) {
            // This returns the first registered class that is a subtype of the requested one, so
            // with several matches the map's iteration order decides.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }

        return try {
            creator.get() as T
        } catch (e: Exception) {
            // Any failure inside a provider is rethrown wrapped, with the original kept as the
            // cause.
            throw RuntimeException(e)
        }
    }
}
