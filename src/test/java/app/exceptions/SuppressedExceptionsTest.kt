/*
 * Tests the addSuppressed call on SourceProvider.source and the values returned by
 * RandomSourceBase.nextInt().
 */
package app.exceptions

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import random.source.RandomSourceBase

class SuppressedExceptionsTest {
    @Test
    fun addSuppressedAttachesException() {
        val cause = IllegalStateException("outer")
        val extra = RuntimeException("inner")
        SourceProvider.source.addSuppressed(cause, extra)
        assertSame(extra, cause.suppressed.single())
    }

    @Test
    fun defaultRandomSourceGivesValues() {
        // The test fails if all twenty draws are equal; any two different values are enough to
        // pass.
        assertTrue(List(20) { RandomSourceBase.nextInt() }.toSet().size > 1)
    }
}
