package com.norrara.presentation.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory для создания ViewModel с поддержкой зависимостей.
 *
 * Map<Class<out ViewModel>, Provider<ViewModel>> содержит провайдеры ViewModel.
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")

        // Сначала пытаемся найти точный класс
        var creator = creators[modelClass]

        // Если не найден, ищем подкласс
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
