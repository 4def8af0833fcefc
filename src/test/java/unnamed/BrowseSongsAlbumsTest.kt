/*
 * Tests the DAO's song and album queries against one seeded library. library() inserts artists,
 * albums, songs with their artist and album maps, a format, set video ids and play events. Each
 * test compares the ids that a flow or suspending call yields with the expected order. ids accepts
 * either a flow, taking its first value, or a plain list, so both kinds of call share one check.
 * The last two tests cover an empty database and re-emission after writes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.TestDb.T0
import unnamed.TestDb.artist
import unnamed.TestDb.await
import unnamed.TestDb.firstValue
import unnamed.TestDb.format

class BrowseSongsAlbumsTest {
    private val db = TestDb.open()
    private val dao = db.dao

    /** The ids of a flow's (or list's) songs or albums, space separated. */
    private fun ids(value: Any?): String = ((if (value is Flow<*>) value.firstValue<Any?>() else value) as List<*>).joinToString(" ") {
        when (it) { is SongWithRelations -> it.song.id; is AlbumWithSongs -> it.album.id; is SongEntity -> it.id; else -> (it as AlbumEntity).id }
    }

    /**
     * Inserts one set_video_id row, binding SQL NULL when setVideoId is null, as it is for s1.
     */
    private fun setVideoId(videoId: String, setVideoId: String?) = DatabaseExecutor.execute(db, false, true, object : Invokable {
        override fun invoke(p1: Any?) = (p1 as SqlConnection).prepare("INSERT INTO set_video_id VALUES (?, ?)").use {
            it.bindText(1, videoId)
            if (setVideoId == null) it.bindNull(2) else it.bindText(2, setVideoId)
            it.step()
        }
    })

    /**
     * Day numbers become times after T0: inLibrary 2 means T0 plus 2 days. A null liked leaves
     * liked false and likedDate null.
     */
    private fun song(id: String, title: String, inLibrary: Int?, playTime: Long, albumId: String?, liked: Int? = null) =
        SongEntity(id, title, 180, albumId = albumId, inLibrary = inLibrary?.let { T0.plusDays(it.toLong()) }, totalPlayTime = playTime,
            liked = liked != null, likedDate = liked?.let { T0.plusDays(it.toLong()) })

    private fun album(id: String, title: String, year: Int?, songCount: Int, duration: Int, inLibrary: Int?, liked: Int? = null, bookmarked: Int? = null) =
        AlbumEntity(id, title = title, year = year, songCount = songCount, duration = duration, lastUpdateTime = T0,
            inLibrary = inLibrary?.let { T0.plusDays(it.toLong()) }, likedDate = liked?.let { T0.plusDays(it.toLong()) },
            bookmarkedAt = bookmarked?.let { T0.plusDays(it.toLong()) })

    /**
     * Songs s1-s3 in the library, s4 and s5 not; s1, s3, s4 liked; s2, s3, s5 with set video ids. Artists a1 Abe, a2 Kim,
     * a3 Zed, a4 Aaron, a5 Mia. Albums p, q, r, t in the library (t without songs), u not (its only song s4 is not either).
     */
    private fun library() {
        listOf("Abe", "Kim", "Zed", "Aaron", "Mia").forEachIndexed { i, name -> dao.insertArtist(artist("a${i + 1}").copy(name = name)) }
        dao.insertAlbum(album("p", "Cove", 2001, 5, 300, 2, bookmarked = 5))
        dao.insertAlbum(album("q", "Apex", 2003, 3, 200, 1, liked = 1))
        dao.insertAlbum(album("r", "Bay", 2002, 7, 100, 3, liked = 2))
        dao.insertAlbum(album("t", "Dune", 2004, 0, 400, 4, bookmarked = 1))
        dao.insertAlbum(album("u", "Echo", 2002, 0, 250, null, liked = 3))
        listOf("p" to "a1", "r" to "a2", "q" to "a3").forEach { (album, artist) -> dao.insertArtistMap(ArtistMapEntity(album, artist, 0)) }
        dao.insertArtistMap(ArtistMapEntity("q", "a4", 1))
        // Each song zips with its first artist at position 0: s1 a1, s2 a3, s3 a2, s4 a4, s5 a5.
        listOf(song("s1", "Charlie", 2, 5, "r", liked = 3), song("s2", "Alpha", 3, 1, "q"), song("s3", "Bravo", 1, 9, "p", liked = 2),
            song("s4", "Delta", null, 7, "u", liked = 1), song("s5", "Avo", null, 20, "q")).zip(listOf("a1", "a3", "a2", "a4", "a5"))
            .forEach { (song, artist) ->
                dao.insertSong(song)
                dao.insertSongArtist(SongArtistMapEntity(song.id, artist, 0))
                song.albumId?.let { dao.insertSongAlbumMap(SongAlbumMapEntity(song.id, it, 0)) }
            }
        // s1 also gets a3 at position 1, so its artists read Abe, then Zed.
        dao.insertSongArtist(SongArtistMapEntity("s1", "a3", 1))
        dao.upsertFormat(format("s1"))
        // s1's row has a null set video id, and it stays out of the set-video-id lists.
        listOf("s5" to "x5", "s2" to "x2", "s3" to "x3", "s1" to null).forEach { (song, set) -> setVideoId(song, set) }
        // Play counts are s1 3, s3 2 and s2 1. The latest plays are s2 at hour 10, s3 at 5 and s1
        // at 3.
        listOf("s1" to 1L, "s1" to 2L, "s1" to 3L, "s3" to 4L, "s3" to 5L, "s2" to 10L).forEach { (song, hours) ->
            dao.insertEvent(EventEntity(songId = song, timestamp = T0.plusHours(hours), playTime = 60))
        }
    }

    @Test
    fun librarySongsSortedWithTheirRelations() {
        library()
        // Insertion gives s1 s2 s3. inLibrary days 1, 2, 3 give s3 s1 s2. Title (Alpha, Bravo,
        // Charlie) gives s2 s3 s1. Play time 1, 5, 9 gives s2 s1 s3. First artist (Abe, Kim, Zed)
        // gives s1 s3 s2.
        assertEquals("s1 s2 s3", ids(dao.observeSortedSongAlbums()))
        assertEquals("s3 s1 s2", ids(dao.observeSortedSongsByDate()))
        assertEquals("s2 s3 s1", ids(dao.observeSortedSongAlbumsAll()))
        assertEquals("s2 s1 s3", ids(dao.observeSortedSongsByPlayTime()))
        // By first artist: s1's Abe comes before its second artist Zed.
        assertEquals("s1 s3 s2", ids(dao.observeSortedSongArtists()))
        val s1 = dao.observeSortedSongAlbums().firstValue<List<SongWithRelations>>()[0]
        assertEquals(listOf("Abe", "Zed"), s1.artists.map { it.name })
        assertEquals("Bay", s1.album!!.title)
        assertEquals(format("s1"), s1.format)
    }

    @Test
    fun likedSongsSorted() {
        library()
        // Liked songs include s4 outside the library. likedDate days 1, 2, 3 give s4 s3 s1. Title
        // gives s3 s1 s4. Play time 5, 7, 9 gives s1 s4 s3. First artist (Aaron, Abe, Kim) gives
        // s4 s1 s3.
        assertEquals("s1 s3 s4", ids(dao.observeSongAlbums()))
        assertEquals("s4 s3 s1", ids(dao.observeSortedSongAlbumsList()))
        assertEquals("s3 s1 s4", ids(dao.observeSortedSongAlbumsAll2()))
        assertEquals("s1 s4 s3", ids(dao.observeSortedSongAlbumsWithFormat()))
        assertEquals("s4 s1 s3", ids(dao.observeSortedSongAlbumsCount()))
    }

    @Test
    fun songsWithSetVideoIdsSorted() {
        library()
        // Only s2, s3 and s5 have a non-null set video id. Insertion into set_video_id gives s5 s2
        // s3, title gives s2 s5 s3, play time 1, 9, 20 gives s2 s3 s5, and first artist (Kim, Mia,
        // Zed) gives s3 s5 s2.
        assertEquals("s5 s2 s3", ids(dao.observeSetVideoIds()))
        assertEquals("s2 s5 s3", ids(dao.observeSongsWithVideoIdsByName()))
        assertEquals("s5 s3 s2", ids(dao.observeSongsWithVideoIdsByDate()))
        assertEquals("s2 s3 s5", ids(dao.observeSongsWithVideoIdsByPlayTime()))
        assertEquals("s2 s3 s5", ids(dao.observeSongsWithVideoIds()))
        assertEquals("s3 s5 s2", ids(dao.observeSongsWithVideoIdsByArtist()))
    }

    @Test
    fun playedSongsByPlayCountAndLastPlay() {
        library()
        // Play count 3, 2, 1 gives s1 s3 s2, and latest play at hours 10, 5, 3 gives s2 s3 s1.
        assertEquals("s1 s3 s2", ids(dao.observeSortedSongAlbumsEvents()))
        assertEquals("s2 s3 s1", ids(dao.observeSortedSongAlbumsEvent()))
    }

    @Test
    fun libraryAlbumsSortedAndFiltered() {
        library()
        // inLibrary days 1 to 4 give q p r t. First artist puts t, which has none, before Abe, Kim
        // and Zed. Rowid gives p q r t, and title gives q r p t.
        assertEquals("q p r t", ids(dao.observeAlbumsInLibrary()))
        assertEquals("t p r q", ids(dao.observeAlbumArtistsSorted()))
        assertEquals("p q r t", ids(dao.observeAlbumArtistsWithSongs()))
        assertEquals("q r p t", ids(dao.observeAlbumArtistsAll()))
        // Only t and p are bookmarked, t on the earlier day.
        assertEquals("t p", ids(dao.observeBookmarkedAlbums()))
        assertEquals("r u q", ids(dao.observeLikedAlbums()))
        // Albums with songs in the library: t has none, u only s4, which is not in the library.
        assertEquals("p r q", ids(dao.observeAlbumsWithSongsByYear()))
        assertEquals("p r q", ids(dao.observeAlbumsWithSongsByArtist()))
        // Title gives q r p, song count 3, 5, 7 gives q p r, and duration 100, 200, 300 gives r q
        // p.
        assertEquals("q r p", ids(dao.observeAlbumsWithSongsByName()))
        assertEquals("q p r", ids(dao.observeAlbumsWithSongsByCount()))
        assertEquals("r q p", ids(dao.observeAlbumArtistsByAlbum()))
        assertEquals("r p q", ids(dao.observeAlbumArtists()))
        val q = dao.observeAlbumsWithSongsByName().firstValue<List<AlbumWithSongs>>()[0]
        assertEquals(AlbumWithSongs(album("q", "Apex", 2003, 3, 200, 1, liked = 1), listOf("Zed", "Aaron").mapIndexed { i, name ->
            artist("a${3 + i}").copy(name = name) }, null, null), q)
    }

    @Test
    fun searchingTheLibraryWithASortIndex() {
        library()
        // Indices 0 to 4 sort by inLibrary, title, first artist, play time and rowid.
        assertEquals(listOf("s3 s1 s2", "s2 s3 s1", "s1 s3 s2", "s2 s1 s3", "s1 s2 s3"), (0..4).map { ids(dao.observeSortedSongsByFormat(it, "")) })
        assertEquals("s1", ids(dao.observeSortedSongsByFormat(1, "AR")))
        // Index 6 sums play time over all of an album's songs: t has none, r 5, p 9 and q 1 + 20 =
        // 21, which counts s5 even though it is outside the library.
        assertEquals(listOf("q p r t", "q r p t", "t p r q", "p r q t", "t q p r", "r q p t", "t r p q"),
            (0..6).map { ids(dao.observeAlbums(it, "")) })
        // "e" matches Apex, Cove and Dune but not Bay.
        assertEquals("q p t", ids(dao.observeAlbums(1, "e")))
    }

    @Test
    fun albumsByIds() {
        library()
        val wanted = listOf("p", "q", "u", "none")
        // Unknown ids drop out. Title gives q p u and rowid gives p q u. Play time 7, 9, 21 gives
        // u p q, song count 0, 3, 5 gives u q p, duration 200, 250, 300 gives q u p, and year
        // gives p u q.
        assertEquals("q p u", ids(dao.observeAlbumsByTitle(wanted)))
        assertEquals("p q u", ids(dao.observeAlbumsByRowId(wanted)))
        assertEquals("u p q", ids(dao.observeSortedAlbumsByTime(wanted)))
        assertEquals("u q p", ids(dao.observeAlbumsBySongCount(wanted)))
        assertEquals("q u p", ids(dao.observeAlbumsByDuration(wanted)))
        assertEquals("p u q", ids(dao.observeAlbumsByIds(wanted)))
        assertEquals(setOf("p", "q", "u"), ids(await<List<*>> { dao.getAlbumsByIds(wanted, AlbumListContinuation(it)) }).split(" ").toSet())
        assertEquals("", ids(dao.observeAlbumsByTitle(listOf("none"))))
        assertEquals("", ids(await<List<*>> { dao.getAlbumsByIds(listOf("none"), AlbumListContinuation(it)) }))
    }

    @Test
    fun songAndAlbumLookups() {
        library()
        val songs = await<List<SongWithRelations>> { dao.getSongsByIds(listOf("s3", "s1", "none"), SongListContinuation(it)) }
        assertEquals(setOf("s1", "s3"), songs.map { it.song.id }.toSet())
        assertEquals(format("s1"), songs.first { it.song.id == "s1" }.format)
        // s5 is listed although it is outside the library.
        assertEquals("s2 s5", ids(dao.getSongsByAlbum("q")))
        assertEquals("s1 s2 s3 s4 s5", ids(dao.observeSongsOnly()))
        assertEquals(album("p", "Cove", 2001, 5, 300, 2, bookmarked = 5), await { dao.getAlbumSuspend("p", LookupContinuation(it)) })
        assertEquals(song("s3", "Bravo", 1, 9, "p", liked = 2), await { dao.getSongSuspend("s3", LookupContinuation(it)) })
        assertTrue(dao.songExists("s4"))
        assertFalse(dao.songExists("none"))
        assertNull(await { dao.getAlbumSuspend("none", LookupContinuation(it)) })
        assertNull(await { dao.getSongSuspend("none", LookupContinuation(it)) })
        assertEquals("", ids(dao.getSongsByAlbum("none")))
        assertEquals("", ids(await<List<*>> { dao.getSongsByIds(listOf("none"), SongListContinuation(it)) }))
    }

    @Test
    fun emptyLibraryGivesEmptyLists() {
        val flows = listOf(dao.observeSortedSongAlbums(), dao.observeSortedSongsByDate(), dao.observeSongAlbums(), dao.observeSetVideoIds(),
            dao.observeSortedSongAlbumsEvents(), dao.observeSortedSongsByFormat(0, ""), dao.observeSongsOnly(), dao.observeAlbumsInLibrary(),
            dao.observeLikedAlbums(), dao.observeAlbumArtists(), dao.observeAlbums(6, ""), dao.observeAlbumsByIds(listOf("p")))
        flows.forEach { assertEquals("", ids(it)) }
        assertFalse(dao.songExists("s1"))
    }

    @Test
    fun listsEmitAgainAfterAWriteToTheirTables() = runBlocking {
        library()
        val played = Channel<String>(Channel.UNLIMITED)
        val albums = Channel<String>(Channel.UNLIMITED)
        val collectors = listOf(launch(Dispatchers.IO) { dao.observeSortedSongAlbumsEvents().collect { played.send(ids(it)) } },
            launch(Dispatchers.IO) { dao.observeAlbumsInLibrary().collect { albums.send(ids(it)) } })
        assertEquals("s1 s3 s2", played.receive())
        assertEquals("q p r t", albums.receive())
        withContext(Dispatchers.IO) {
            // Three more plays bring s2 to 4, above s1's 3, so the play-count order becomes s2 s1
            // s3.
            repeat(3) { dao.insertEvent(EventEntity(songId = "s2", timestamp = T0, playTime = 1)) }
            // t's inLibrary moves to day 0, before q's day 1, so t comes first.
            dao.updateAlbum(album("t", "Dune", 2004, 0, 400, 0))
        }
        withTimeout(10_000) {
            // Each loop skips older emissions until the expected list arrives, all within 10
            // seconds.
            while (played.receive() != "s2 s1 s3") continue
            while (albums.receive() != "t q p r") continue
        }
        collectors.forEach { it.cancel() }
    }
}
