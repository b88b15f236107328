package app.dialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Timestamps from today show only the time, older ones add the date
fun formatTimestamp(timestamp: Long?): String {
    val currentDate =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(System.currentTimeMillis())
    return try {
        // Both dates use the default time zone, so "today" means the device's calendar day.
        val givenDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(timestamp)
        val formatter = if (currentDate == givenDate) {
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        } else {
            SimpleDateFormat("hh:mm a, dd/MM/yyyy", Locale.getDefault())
        }
        timestamp?.let { formatter.format(Date(it)) }.toString()
            .uppercase(Locale.ROOT)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

// Minutes until 09:00 today, or until 21:00 today once 09:00 has passed
fun minutesUntilNextWindow(): Long {
    val now = Calendar.getInstance()
    val start = Calendar.getInstance()
    val end = Calendar.getInstance()

    start.set(Calendar.HOUR_OF_DAY, 9)
    start.set(Calendar.MINUTE, 0)
    start.set(Calendar.SECOND, 0)

    end.set(Calendar.HOUR_OF_DAY, 21)
    end.set(Calendar.MINUTE, 0)
    end.set(Calendar.SECOND, 0)

    // At 07:30 this gives 90. At 10:00 it falls back to 21:00 and gives 660. After 21:00 it
    // waits for 09:00 the next day, 660 at 22:00.
    var delayMillis = start.timeInMillis - now.timeInMillis

    if (delayMillis <= 0) {
        delayMillis = end.timeInMillis - now.timeInMillis
    }
    if (delayMillis <= 0) delayMillis += TimeUnit.HOURS.toMillis(12)

    // toMinutes truncates, and milliseconds are not cleared, so 89.99 minutes reports 89.
    return TimeUnit.MILLISECONDS.toMinutes(delayMillis)
}
