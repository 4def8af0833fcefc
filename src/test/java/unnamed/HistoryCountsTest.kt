/*
 * Exercises the DAO's play-history, playlist play-count, search, lyrics and format queries against
 * a fresh TestDb. Most tests seed history(), take the first value of an observed flow and compare
 * ids in order. The worked numbers below all come from that data. write inserts rows the test has
 * no DAO call for, and the last test drives queryPlayCount and RoomQuery.queryPool.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.TestDb.T0
import unnamed.TestDb.addSong
import unnamed.TestDb.album
import unnamed.TestDb.artist
import unnamed.TestDb.await
import unnamed.TestDb.firstValue
import unnamed.TestDb.format
import unnamed.TestDb.playlist
import unnamed.TestDb.song

class HistoryCountsTest {
    private val db = TestDb.open()
    private val dao = db.dao

    /**
     * Stored timestamp of T0 plus the given hours, the form the range parameters take.
     */
    private fun t(hours: Long) = toTimestamp(T0.plusHours(hours))!!
    /**
     * Accepts lists of SongWithRelations or plain SongEntity; any other item throws
     * ClassCastException.
     */
    private fun ids(songs: Any?) = (songs as List<*>).map { (it as? SongWithRelations)?.song?.id ?: (it as SongEntity).id }

    /** s1 and s3 by artist a on album al1, s2 by b on al2; plays (hours from T0, play time): s2 -1 1000, s1 1 100, s1 2 100, s2 3 150, s3 4 50, s1 5 10. */
    private fun history() {
        dao.insertArtist(artist("a"))
        dao.insertArtist(artist("b"))
        dao.insertAlbum(album("al1"))
        dao.insertAlbum(album("al2"))
        dao.insertArtistMap(ArtistMapEntity("al1", "a", 0))
        dao.addSong(song("s1", "al1"), "a", "al1")
        dao.addSong(song("s2", "al2"), "b", "al2")
        dao.addSong(song("s3", "al1"), "a", "al1")
        dao.addSong(song("s4"))
        // Each entry is (song to hour) to playTime. The events get ids 1 to 6 in this order, and
        // only the s2 play at hour -1 lies before t(0).
        listOf("s2" to -1L to 1000L, "s1" to 1L to 100L, "s1" to 2L to 100L, "s2" to 3L to 150L, "s3" to 4L to 50L, "s1" to 5L to 10L)
            .forEach { (songAt, playTime) -> dao.insertEvent(EventEntity(0, songAt.first, T0.plusHours(songAt.second), playTime)) }
    }

    /**
     * Binds parameters from index 1: strings as text, anything else as a Number converted to long.
     * Other argument types throw ClassCastException.
     */
    private fun write(sql: String, vararg args: Any) = DatabaseExecutor.execute(db, false, true, object : Invokable {
        override fun invoke(p1: Any?) = (p1 as SqlConnection).prepare(sql).use { s ->
            args.forEachIndexed { i, arg -> if (arg is String) s.bindText(i + 1, arg) else s.bindLong(i + 1, (arg as Number).toLong()) }
            s.step()
        }
    })

    @Test
    fun playEventsAllAndInATimeRange() {
        history()
        assertEquals(listOf(6L, 5L, 4L, 3L, 2L, 1L), dao.observeEvents().firstValue<List<EventEntity>>().map { it.id })
        assertEquals(EventEntity(2, "s1", T0.plusHours(1), 100), dao.observeEvents().firstValue<List<EventEntity>>()[4])
        // Events 2, 3 and 4 fall at hours 1, 2 and 3. InRange gives 3, 2: it keeps t(1), drops
        // t(3) and sorts descending. Between keeps both ends and sorts ascending.
        assertEquals(listOf(3L, 2L), dao.observeEventsInRange(t(1), t(3)).firstValue<List<EventEntity>>().map { it.id })
        assertEquals(listOf(2L, 3L, 4L), dao.observeEventsBetween(t(1), t(3)).firstValue<List<EventEntity>>().map { it.id })
    }

    @Test
    fun eventsFlowEmitsAgainAfterAPlay() = runBlocking {
        val values = Channel<List<*>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { dao.observeEvents().collect { values.send(it as List<*>) } }
        // The flow first emits the empty table. The loop then skips emissions until one holds the
        // new event, failing after ten seconds.
        assertEquals(0, values.receive().size)
        withContext(Dispatchers.IO) { dao.insertEvent(EventEntity(0, "s", T0, 1)) }
        withTimeout(10_000) { while (values.receive().size != 1) continue }
        collector.cancel()
    }

    @Test
    fun mostPlayedSongsFromATimeOn() {
        history()
        // From t(0) the play times are s1 210, s2 150 and s3 50. With end t(4), the s3 play at
        // hour 4 drops out, so the end bound is exclusive.
        val songs: List<SongWithRelations> = dao.observeSortedSongEvents(t(0), 0, 10, null).firstValue()
        assertEquals(listOf("s1", "s2", "s3"), ids(songs))
        assertEquals(SongWithRelations(song("s1", "al1"), listOf(artist("a")), album("al1"), null), songs[0])
        assertEquals(listOf("s1", "s2"), ids(dao.observeSortedSongEvents(t(0), 0, 10, t(4)).firstValue()))
        assertEquals(listOf("s1"), ids(dao.observeSortedSongEvents(t(0), 0, 10, t(3)).firstValue()))
        assertEquals(listOf("s2"), ids(dao.observeSortedSongEvents(t(0), 1, 1, null).firstValue()))
        // From t(-2), s2 has 1150 over two plays and leads s1's 210 over three, so the ranking is
        // by total play time, not by play count.
        assertEquals(listOf("s2", "s1"), ids(dao.observeSortedSongEvents(t(-2), 0, 2, null).firstValue()))
        assertEquals(listOf(song("s1", "al1"), song("s2", "al2")), dao.observeEventsByType(2, t(0), null).firstValue())
        assertEquals(listOf("s1"), ids(dao.observeEventsByType(10, t(0), t(3)).firstValue()))
    }

    @Test
    fun mostPlayedArtistsAndAlbums() {
        history()
        // Artist totals add up their songs: a has 210 plus 50, b has 150. From t(-2), b's 1150
        // wins the single slot.
        assertEquals(listOf(artist("a"), artist("b")), dao.observeSongArtistsByEvents(10, t(0), null).firstValue())
        assertEquals(listOf(artist("b")), dao.observeSongArtistsByEvents(1, t(-2), null).firstValue())
        assertEquals(listOf(artist("a")), dao.observeSongArtistsByEvents(10, t(0), t(3)).firstValue())
        // al2 has no artists because only al1 has an album_artist_map row. The numbers are
        // distinct played songs and total play time, so with end t(3) al1 has s1 once at 200.
        assertEquals(listOf(AlbumWithSongs(album("al1"), listOf(artist("a")), 2, 260), AlbumWithSongs(album("al2"), listOf(), 1, 150)),
            dao.observeAlbumsWithEvents(t(0), 0, 10, null).firstValue())
        assertEquals(listOf(AlbumWithSongs(album("al1"), listOf(artist("a")), 1, 200)), dao.observeAlbumsWithEvents(t(0), 0, 10, t(3)).firstValue())
        assertEquals(listOf("al2"), dao.observeAlbumsWithEvents(t(0), 1, 1, null).firstValue<List<AlbumWithSongs>>().map { it.album.id })
    }

    @Test
    fun recentlyPlayedTheirRelatedSongsAndSongsByPlayCount() {
        history()
        listOf("s2" to "s4", "s3" to "s4", "s3" to "s1", "s9" to "s2").forEach { dao.insertRelatedSongMap(RelatedSongMapEntity(songId = it.first, relatedSongId = it.second)) }
        // Songs played since t(2), latest play first: s1 at hour 5, s3 at 4, s2 at 3.
        assertEquals(listOf("s1", "s3", "s2"), ids(dao.observeSongsPlayedSince(t(2)).firstValue()))
        // The songs played since t(3) are s2, s3 and s1. s4, related through two maps, appears
        // once. The s9 map is ignored because s9 has no plays.
        assertEquals(listOf("s4", "s1"), ids(dao.observeRelatedSongsEvents(t(3)).firstValue()))
        assertEquals(listOf<Any>(), dao.observeRelatedSongsEvents(t(6)).firstValue())
        // s1 has three events, s2 two and s3 one.
        assertEquals(listOf("s1", "s2"), ids(dao.observeSongsByEventCount(2).firstValue()))
    }

    @Test
    fun playCountsOfPlaylistsAndCounts() {
        dao.updatePlaylistEntity(playlist("p1"))
        dao.updatePlaylistEntity(playlist("p2"))
        listOf("p1" to "s1", "p1" to "s2", "p2" to "s3").forEach { write("INSERT INTO playlist_song_map (playlistId, songId, position) VALUES (?, ?, 0)", it.first, it.second) }
        listOf(Triple("s1", 1, 5), Triple("s1", 2, 3), Triple("s2", 1, 1), Triple("s3", 1, 20))
            .forEach { write("INSERT INTO playCount VALUES (?, 2024, ?, ?)", it.first, it.second, it.third) }
        // Counts add up over each playlist's songs: p1 has 5 plus 3 plus 1, which is 9, and p2 has
        // 20. The larger total comes first.
        assertEquals(listOf("p2" to 20, "p1" to 9), dao.observePlayCounts().firstValue<Map<String, Int>>().toList())
        assertEquals(2, dao.getPlaylistCount())
        dao.addSong(song("s1", "al1"), albumId = "al1")
        assertEquals(1, dao.getAlbumSongCount("al1", "s1"))
        assertEquals(0, dao.getAlbumSongCount("al1", "s2"))
    }

    @Test
    fun searchHistoryByText() {
        listOf("rock", "rocket", "jazz").forEach { dao.insertSearchHistory(SearchHistoryEntity(query = it)) }
        // Matches on the text and lists the newest first, so rocket (id 2) comes before rock. An
        // empty string matches all three.
        assertEquals(listOf(SearchHistoryEntity(2, "rocket"), SearchHistoryEntity(1, "rock")), dao.observeSearchHistory("roc").firstValue())
        assertEquals(3, dao.observeSearchHistory("").firstValue<List<*>>().size)
    }

    @Test
    fun lyricsOfASong() {
        dao.updateLyrics(LyricsEntity("s1", "la la"))
        assertEquals(listOf(LyricsEntity("s1", "la la")), dao.getLyricsList("s1"))
        assertEquals(LyricsEntity("s1", "la la"), dao.observeLyrics("s1").firstValue())
        assertEquals(listOf<Any>(), dao.getLyricsList("s2"))
        assertNull(dao.observeLyrics("s2").firstValue())
    }

    @Test
    fun aFormatAndItsCount() {
        val full = format("s1").copy(perceptualLoudnessDb = -6.5, playbackUrl = "https://example.org/s1")
        dao.upsertFormat(full)
        assertEquals(full, dao.observeFormat("s1").firstValue())
        // The suspend variant, driven through TestDb.await with a LookupContinuation, returns the
        // same row as the flow.
        assertEquals(full, await<FormatEntity> { dao.getFormatSuspend("s1", LookupContinuation(it)) })
        assertNull(dao.observeFormat("s2").firstValue())
        assertEquals(1, dao.getFormatCount("s1"))
        assertEquals(0, dao.getFormatCount("s2"))
    }

    @Test
    fun queryPlayCountRunsACallersQueryThroughThePool() {
        history()
        synchronized(RoomQuery.queryPool) { RoomQuery.queryPool.clear() }
        // The result is the first column of the first row. Here that is six events, then 1000 from
        // the earliest play, and 0 when no row matches.
        assertEquals(6, dao.queryPlayCount(SqlQuery("SELECT COUNT(*) FROM event", null)))
        assertEquals(1000, dao.queryPlayCount(SqlQuery("SELECT playTime FROM event ORDER BY timestamp", arrayOf())))
        assertEquals(0, dao.queryPlayCount(SqlQuery("SELECT playTime FROM event WHERE songId = ?", arrayOf("none"))))
        // Text, long, double, int, boolean, null and blob arguments.
        val typed = "SELECT COUNT(*) FROM event WHERE songId = ? AND timestamp >= ? AND playTime > ? AND playTime < ? AND ? AND ? IS NULL AND length(?) = 3"
        // Of s1's plays at or after t(1), only the two of 100 lie strictly between 20.5 and 101.
        // The null argument satisfies IS NULL, and the blob has length 3.
        assertEquals(2, dao.queryPlayCount(SqlQuery(typed, arrayOf("s1", t(1), 20.5, 101, true, null, byteArrayOf(1, 2, 3)))))
        val pooled = RoomQuery.queryPool[7]
        // Null and empty argument arrays both use key 0, so three keys cover the four queries so
        // far.
        assertEquals(setOf(0, 1, 7), RoomQuery.queryPool.keys)
        // Fewer arguments reuse the smallest pooled query with enough slots; the unused slots are not bound.
        assertEquals(3, dao.queryPlayCount(SqlQuery("SELECT COUNT(*) FROM event WHERE songId = ? AND timestamp > ?", arrayOf("s1", 0L))))
        // The two-argument query counts s1's three events after time 0 and adds no key 2.
        assertSame(pooled, RoomQuery.queryPool[7])
        assertEquals(setOf(0, 1, 7), RoomQuery.queryPool.keys)
        // A T0 time value is not a bindable argument type.
        assertThrows(IllegalArgumentException::class.java) { dao.queryPlayCount(SqlQuery("SELECT ?", arrayOf(T0))) }
    }
}
