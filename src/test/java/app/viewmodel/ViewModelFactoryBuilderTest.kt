/*
 * Checks that a factory built by ViewModelFactoryBuilder creates a class registered with
 * addInitializer through its lambda, and throws IllegalArgumentException for a class that was not
 * registered.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryBuilderTest {
    class CounterViewModel(val start: Int) : ViewModel()
    class OtherViewModel : ViewModel()

    @Test
    fun buildsRegisteredViewModelAndRefusesUnknown() {
        val factory = ViewModelFactoryBuilder().apply { addInitializer(CounterViewModel::class) { CounterViewModel(7) } }.build()
        val provider = ViewModelProvider(ViewModelStore(), factory)
        /**
         * A start of 7 shows that the registered lambda made the instance, not some default
         * construction.
         */
        assertEquals(7, provider[CounterViewModel::class.java].start)
        assertThrows(IllegalArgumentException::class.java) { provider[OtherViewModel::class.java] }
    }
}
