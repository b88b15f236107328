/*
 * Creates ViewModels by scanning the InitializerEntry values given at construction for the
 * requested class and running the matching initializer with the extras. Classes must be exactly
 * equal, so an entry for a subclass or superclass is never used.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var result: ViewModel? = null

        // The last initializer registered for the class wins
        initializers.forEach {
            if (it.clazz == modelClass) {
                result = it.initializer.invoke(extras)
            }
        }

        // With no matching entry, result stays null and the cast yields null, so an
        // IllegalArgumentException naming the class is thrown.
        return result as? T
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
