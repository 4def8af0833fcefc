/*
 * Stores three songs and five play events ten minutes apart. It then reads the top three songs
 * since the first event through an observing query, and counts one song's plays with a raw SQL
 * query.
 */
package unnamed.example

import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.EventEntity
import unnamed.LibraryDao
import unnamed.SongEntity
import unnamed.SongWithRelations
import unnamed.SqlQuery

/** Records a few plays, then prints the most played songs of the day and how many times one song was played. */
fun historyExample(dao: LibraryDao) {
    val morning = LocalDateTime.of(2025, 3, 2, 8, 0)
    listOf("h1" to "Morning Tide", "h2" to "Quiet Streets", "h3" to "Open Road").forEach { (id, title) -> dao.insertSong(SongEntity(id, title, 200)) }
    // h1 is played at steps 0, 2 and 4, for 180, 170 and 90 seconds, and each playTime is stored
    // as seconds times 1000.
    listOf("h1" to 180L, "h2" to 200L, "h1" to 170L, "h3" to 60L, "h1" to 90L).forEachIndexed { i, (id, seconds) ->
        dao.insertEvent(EventEntity(songId = id, timestamp = morning.plusMinutes(10L * i), playTime = seconds * 1000))
    }
    // The cutoff reads the local time as UTC, and both queries take it as epoch milliseconds.
    val since = morning.toInstant(ZoneOffset.UTC).toEpochMilli()
    runBlocking {
        println("Most played songs since ${morning.toLocalDate()}:")
        (dao.observeSortedSongEvents(since, 0, 3, null).first() as List<*>).forEachIndexed { i, it ->
            println("  ${i + 1}. ${(it as SongWithRelations).song.title}")
        }
    }
    val plays = dao.queryPlayCount(SqlQuery("SELECT COUNT(*) FROM event WHERE songId = ? AND timestamp >= ?", arrayOf("h1", since)))
    println("Morning Tide was played $plays times")
}
