/*
 * Tests the DAO's artist, playlist and tag queries against a fresh TestDb opened per test
 * instance. The artists and playlists helpers seed fixed rows. Each test then takes the first
 * value of a flow, or awaits a suspending call, and compares ids, song counts and play times in
 * the expected order. write runs raw statements through DatabaseExecutor on the same database. The
 * last test keeps collectors running to see flows emit again after writes.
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
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.TestDb.T0
import unnamed.TestDb.addSong
import unnamed.TestDb.artist
import unnamed.TestDb.await
import unnamed.TestDb.firstValue
import unnamed.TestDb.playlist
import unnamed.TestDb.song

class BrowseArtistsPlaylistsTest {
    private val db = TestDb.open()
    private val dao = db.dao

    private fun write(block: (SqlConnection) -> Unit) {
        // Wraps block as an Invokable so that DatabaseExecutor.execute runs it with the database's
        // SqlConnection.
        DatabaseExecutor.execute(db, false, true, object : Invokable {
            override fun invoke(p1: Any?) = block(p1 as SqlConnection)
        })
    }

    /**
     * Steps the statement once and closes it through use, which suits the inserts it runs here.
     */
    private fun sql(sql: String) = write { it.prepare(sql).use { s -> s.step() } }

    /** Each artist as "id:songCount:timeListened". */
    private fun rows(artists: Any?) = (artists as List<*>).joinToString(" ") { (it as ArtistWithSongs).run { "${artist.id}:$songCount:$timeListened" } }

    /**
     * Playlist ids in the order the list holds them.
     */
    private fun ids(previews: Any?) = (previews as List<*>).map { (it as PlaylistPreview).playlist.id }

    /** Added a, b, c, d; named Cello, Alto, Bass, Drum; b has the most songs, a the most play time; d none and c one outside the library. */
    private fun artists() {
        listOf("a" to "Cello", "b" to "Alto", "c" to "Bass", "d" to "Drum").forEach { (id, name) -> dao.insertArtist(artist(id).copy(name = name)) }
        // Artists are inserted first and then updated to set bookmarkedAt, making a and d the
        // bookmarked ones, with d's time earlier than a's.
        dao.updateArtistEntity(artist("a").copy(name = "Cello", bookmarkedAt = T0.plusDays(2)))
        dao.updateArtistEntity(artist("d").copy(name = "Drum", bookmarkedAt = T0.plusDays(1)))
        // Play times sum per artist: a gets 25 + 25 = 50 over 2 songs, and b gets 3 × 10 = 30 over
        // 3. c counts only s6's 5, since s7 has inLibrary null.
        dao.addSong(song("s1", totalPlayTime = 25), "a")
        dao.addSong(song("s2", totalPlayTime = 25), "a")
        (3..5).forEach { dao.addSong(song("s$it", totalPlayTime = 10), "b") }
        dao.addSong(song("s6", totalPlayTime = 5), "c")
        dao.addSong(song("s7", inLibrary = null, totalPlayTime = 100), "c")
    }

    /** p1 "Road" (3 songs, editable, bookmarked last), p2 "Morning" (1 song), p3 "Night" (empty, bookmarked first). */
    private fun playlists() {
        dao.updatePlaylistEntity(playlist("p1").copy(name = "Road", createdAt = T0.plusDays(2), lastUpdateTime = T0.plusDays(1), bookmarkedAt = T0.plusDays(5)))
        dao.updatePlaylistEntity(playlist("p2").copy(name = "Morning", createdAt = T0.plusDays(1), lastUpdateTime = T0.plusDays(3), isEditable = false))
        dao.updatePlaylistEntity(playlist("p3").copy(name = "Night", createdAt = T0.plusDays(3), lastUpdateTime = T0.plusDays(2), isEditable = false, bookmarkedAt = T0.plusDays(4)))
        (1..4).forEach { dao.insertSong(song("s$it")) }
        // p1 holds s1 to s3 at positions 1 to 3, p2 holds s4 and p3 stays empty.
        write { dao.playlistSongMapQuery.insert(it, listOf(1, 2, 3).map { n -> PlaylistSongMapEntity(0, "p1", "s$n", n) } + PlaylistSongMapEntity(0, "p2", "s4", 0)) }
    }

    @Test
    fun libraryArtistsWithSongCountsAndPlayTimeInEachOrder() {
        artists()
        // Only the order differs. Insertion gives a b c. Name (Alto, Bass, Cello) gives b c a.
        // Song count 1, 2, 3 gives c a b. Play time 5, 30, 50 gives c b a. Song count descending
        // gives b a c.
        assertEquals("a:2:50 b:3:30 c:1:5", rows(dao.observeSongArtistsByDate().firstValue()))
        assertEquals("b:3:30 c:1:5 a:2:50", rows(dao.observeSongArtistRelationsList().firstValue()))
        assertEquals("c:1:5 a:2:50 b:3:30", rows(dao.observeSongArtistsCount().firstValue()))
        assertEquals("c:1:5 b:3:30 a:2:50", rows(dao.observeSongArtistsByPlayTime().firstValue()))
        assertEquals("b:3:30 a:2:50 c:1:5", rows(dao.observeSongArtistsPreview().firstValue()))
    }

    @Test
    fun artistListsBeyondTheLibrary() {
        artists()
        // d has no songs; c's song outside the library counts only where every song does.
        assertEquals("b:3:30 c:1:5 a:2:50 d:0:0", rows(dao.observeSongArtistsNoFilter().firstValue()))
        // c's 2:105 includes s7 outside the library: 5 + 100.
        assertEquals("b:3:30 c:2:105 a:2:50", rows(dao.observeSongArtistRelationsAll().firstValue()))
        // Only the bookmarked artists d and a, with d first.
        assertEquals("d:0:0 a:2:50", rows(dao.observeSongArtistRelations().firstValue()))
        assertEquals("", rows(dao.observeSongArtistsAndEvents().firstValue()))
        listOf("s1" to 10L, "s1" to 10L, "s6" to 100L).forEach { (id, time) -> dao.insertEvent(EventEntity(songId = id, timestamp = T0, playTime = time)) }
        // s1 played twice for 10 gives a one song and 20, and s6 played once for 100 gives c
        // 1:100. Here the count is of distinct played songs and the time is the sum of the events'
        // playTime.
        assertEquals("c:1:100 a:1:20", rows(dao.observeSongArtistsAndEvents().firstValue()))
    }

    @Test
    fun artistsMatchingATextInTheOrderTheIndexPicks() {
        artists()
        val orders = listOf("a b c", "b c a", "c a b", "c b a")
        // The regex strips the count and time parts. Indices 0 to 3 should give insertion, name,
        // song count and play time order.
        orders.forEachIndexed { index, order -> assertEquals(order, rows(dao.observeSongArtistsByIndex(index, "").firstValue()).replace(Regex(":\\d+"), "")) }
        // LIKE ignores ASCII case, so "L" matches Alto and Cello, sorted by name, but not Bass.
        assertEquals("b:3:30 a:2:50", rows(dao.observeSongArtistsByIndex(1, "L").firstValue()))
        // Only Drum matches, and d has no library songs, so the list is empty.
        assertEquals("", rows(dao.observeSongArtistsByIndex(1, "Drum").firstValue()))
        // Index 4 has no order and throws.
        assertThrows(IllegalArgumentException::class.java) { dao.observeSongArtistsByIndex(4, "").firstValue<Any>() }
    }

    @Test
    fun artistsByIdAndTheArtistsOfASong() {
        artists()
        dao.insertSongArtist(SongArtistMapEntity("s6", "b", 2))
        // c is already mapped to s6 by addSong, and b and d are added at positions 2 and 1, so the
        // expected order is c d b.
        dao.insertSongArtist(SongArtistMapEntity("s6", "d", 1))
        val d = artist("d").copy(name = "Drum", bookmarkedAt = T0.plusDays(1))
        assertEquals(d, dao.getArtistById("d"))
        assertEquals(d, await<ArtistSummary> { dao.getArtistSuspend("d", ArtistLookupContinuation(it)) })
        assertNull(dao.getArtistById("zz"))
        assertNull(await<ArtistSummary?> { dao.getArtistSuspend("zz", ArtistLookupContinuation(it)) })
        // zz matches nothing and the order is not asserted, so the ids are compared as a set.
        assertEquals(setOf("a", "d"), await<List<ArtistSummary>> { dao.getArtistsSuspend(listOf("d", "a", "zz"), ArtistListContinuation(it)) }.map { it.id }.toSet())
        assertEquals(listOf("c", "d", "b"), dao.observeSongArtistsForSong("s6").firstValue<List<ArtistSummary>>().map { it.id })
        assertEquals(listOf<Any>(), dao.observeSongArtistsForSong("zz").firstValue())
    }

    @Test
    fun playlistPreviewsWithCountsAndThumbnailsInEachOrder() {
        playlists()
        val previews: List<PlaylistPreview> = dao.observePlaylistPreviewsAll().firstValue()
        assertEquals(listOf("p1", "p2", "p3"), ids(previews))
        // p1's thumbnails follow its song positions s1, s2, s3.
        assertEquals(PlaylistPreview(playlist("p1").copy(name = "Road", createdAt = T0.plusDays(2), lastUpdateTime = T0.plusDays(1), bookmarkedAt = T0.plusDays(5)), 3, listOf("img/s1", "img/s2", "img/s3")), previews[0])
        // The empty playlist has no songs and no thumbnails.
        assertEquals(0 to listOf<String>(), previews[2].songCount to previews[2].thumbnails)
        // From the seeded playlists: name gives p2 p3 p1, createdAt ascending gives p2 p1 p3, and
        // song count 0, 1, 3 gives p3 p2 p1. lastUpdateTime ascending gives p1 p3 p2, and only the
        // bookmarked p3 and p1 appear in the last list, p3 first.
        assertEquals(listOf("p2", "p3", "p1"), ids(dao.observePlaylistsByName().firstValue()))
        assertEquals(listOf("p2", "p1", "p3"), ids(dao.observePlaylistPreviews().firstValue()))
        assertEquals(listOf("p3", "p2", "p1"), ids(dao.observePlaylistsBySongCount().firstValue()))
        assertEquals(listOf("p1", "p3", "p2"), ids(dao.observePlaylistRelations().firstValue()))
        assertEquals(listOf("p3", "p1"), ids(dao.observePlaylistRelationsAll().firstValue()))
        assertEquals(previews.map { it.playlist }, await<List<PlaylistEntity>> { dao.fetchSuspend(FetchContinuation(it)) })
    }

    @Test
    fun playlistsOfTheTypeTheIndexPicksMatchingAText() {
        playlists()
        assertEquals(listOf("p2", "p3", "p1"), ids(dao.observePlaylistPreviewsByType(0, "").firstValue()))
        // p2 and p3 were set not editable, so index 1 keeps only p1.
        assertEquals(listOf("p1"), ids(dao.observePlaylistPreviewsByType(1, "").firstValue()))
        assertEquals(listOf("p3", "p1"), ids(dao.observePlaylistPreviewsByType(2, "").firstValue()))
        // "O" matches Morning and Road but not Night, in name order.
        assertEquals(listOf("p2", "p1"), ids(dao.observePlaylistPreviewsByType(0, "O").firstValue()))
        // Night matches by name but is not editable.
        assertEquals(listOf<String>(), ids(dao.observePlaylistPreviewsByType(1, "Night").firstValue()))
        assertThrows(IllegalArgumentException::class.java) { dao.observePlaylistPreviewsByType(3, "").firstValue<Any>() }
    }

    @Test
    fun songIdsOfAPlaylistAmongGivenIds() {
        playlists()
        // s4 belongs to p2 and zz to no playlist, so only s1 and s3 come back, compared as a set.
        assertEquals(setOf("s1", "s3"), dao.getPlaylistSongIdsIn("p1", listOf("s3", "s1", "s4", "zz")).toSet())
        assertEquals(listOf<String>(), dao.getPlaylistSongIdsIn("p3", listOf("s1")))
    }

    @Test
    fun tagsAndPlaylistsByTags() {
        listOf("t1" to "rock", "t2" to "jazz", "t3" to "pop").forEach { (id, name) -> sql("INSERT INTO tag VALUES ('$id', '$name')") }
        listOf("p1" to "t1", "p1" to "t2", "p2" to "t1").forEach { (p, t) -> sql("INSERT INTO playlist_tag_map VALUES ('$p', '$t')") }
        // Tags come back sorted by name: jazz, pop, rock.
        assertEquals(listOf(TagEntity("t2", "jazz"), TagEntity("t3", "pop"), TagEntity("t1", "rock")), dao.observeTags().firstValue())
        assertEquals(listOf("jazz", "rock"), dao.observeTagsByPlaylist("p1").firstValue<List<TagEntity>>().map { it.name })
        assertEquals(listOf<Any>(), dao.observeTagsByPlaylist("p3").firstValue())
        // p1 carries both t1 and t2 yet appears once.
        assertEquals(listOf("p1", "p2"), dao.observePlaylistIdsByTags(listOf("t1", "t2")).firstValue<List<String>>().sorted())
        // Tags that match nothing: one no playlist carries, one that does not exist.
        assertEquals(listOf<String>(), dao.observePlaylistIdsByTags(listOf("t3", "zz")).firstValue())
    }

    @Test
    fun flowsEmitAgainAfterAWriteToTheirTables() = runBlocking {
        val values = Channel<String>(Channel.UNLIMITED)
        val collectors = listOf(
            launch(Dispatchers.IO) { dao.observeSongArtistsCount().collect { values.send("artists " + rows(it)) } },
            launch(Dispatchers.IO) { dao.observePlaylistsByName().collect { values.send("playlists " + ids(it)) } },
            launch(Dispatchers.IO) { dao.observeTags().collect { values.send("tags " + (it as List<*>).size) } },
        )
        val seen = mutableSetOf<String>()
        // expect drains the channel into seen until the value shows up, failing after 10 seconds.
        // Because every emission is kept in seen, the three flows may emit in any order.
        suspend fun expect(value: String) = withTimeout(10_000) { while (value !in seen) seen += values.receive() }
        // First emissions on the empty database: no artists, no playlists and zero tags.
        listOf("artists ", "playlists []", "tags 0").forEach { expect(it) }
        // Each write runs off the test thread, and the flow reading that table must then emit the
        // new value.
        withContext(Dispatchers.IO) { dao.insertArtist(artist("a")); dao.addSong(song("s"), "a") }
        expect("artists a:1:0")
        withContext(Dispatchers.IO) { dao.updatePlaylistEntity(playlist("p")) }
        expect("playlists [p]")
        withContext(Dispatchers.IO) { sql("INSERT INTO tag VALUES ('t', 'rock')") }
        expect("tags 1")
        collectors.forEach { it.cancel() }
    }
}
