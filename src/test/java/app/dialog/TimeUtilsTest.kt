package app.dialog

import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Both functions read the clock themselves, so each case fixes the local time by the default zone. */
class TimeUtilsTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /** Makes the local time of day now equal hh:mm:30 (half a minute in, so truncation is stable). */
    private fun localTime(hh: Int, mm: Int) {
        val day = 86_400_000L
        val want = (hh * 60 + mm) * 60_000L + 30_000L
        var offset = Math.floorMod(want - System.currentTimeMillis(), day)
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "fixed"))
    }

    @Test
    fun minutesUntilNextWindow_targetsNineThenTwentyOne() {
        localTime(7, 30)
        assertEquals(89, minutesUntilNextWindow())
        localTime(10, 0)
        assertEquals(659, minutesUntilNextWindow())
        localTime(22, 0)
        assertEquals(659, minutesUntilNextWindow())
    }

    @Test
    fun formatTimestamp_addsDateOnlyForOtherDays() {
        Locale.setDefault(Locale.US)
        localTime(15, 0)
        val hourAgo = System.currentTimeMillis() - 3_600_000L
        assertEquals("02:00 PM", formatTimestamp(hourAgo))
        val twoDaysAgo = hourAgo - 2 * 86_400_000L
        val c = Calendar.getInstance().apply { timeInMillis = twoDaysAgo }
        val date = "%02d/%02d/%d".format(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))
        assertEquals("02:00 PM, $date", formatTimestamp(twoDaysAgo))
        assertEquals("", formatTimestamp(null))
    }
}
