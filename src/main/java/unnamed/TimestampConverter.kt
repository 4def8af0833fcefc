/*
 * Converts between epoch milliseconds and LocalDateTime, treating both as UTC and passing null
 * through. DateConverter exposes the same pair as JVM static methods.
 */
package unnamed

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Epoch milliseconds (UTC) to a LocalDateTime; null stays null. */
fun fromTimestamp(value: Long?): LocalDateTime? = value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }

/**
 * Inverse of fromTimestamp. toEpochMilli drops any part below a millisecond.
 */
fun toTimestamp(date: LocalDateTime?): Long? = date?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

object DateConverter {
    @JvmStatic
    fun toLocalDateTime(value: Long?): LocalDateTime? = fromTimestamp(value)

    @JvmStatic
    fun toTimestamp(date: LocalDateTime?): Long? = unnamed.toTimestamp(date)
}
