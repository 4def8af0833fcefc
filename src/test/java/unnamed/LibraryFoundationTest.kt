/*
 * Checks the library DAO against a fresh in-memory database: reads that join each song with its
 * artists, album and format, single-row writes, a flow that emits again after a write, keys with
 * no row, ordering by position, lookups with more than 999 keys, and reads that throw
 * IllegalStateException on broken rows. Most tests first seed the shared fixture through
 * library(), then call DAO methods and compare the results with rows built by TestDb's makers.
 * Writes through the DAO's query objects or raw SQL run inside db.write, which hands them a write
 * connection. Raw columns are read back as text through db.column.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.TestDb.addSong
import unnamed.TestDb.album
import unnamed.TestDb.artist
import unnamed.TestDb.await
import unnamed.TestDb.column
import unnamed.TestDb.firstValue
import unnamed.TestDb.format
import unnamed.TestDb.playlist
import unnamed.TestDb.song
import unnamed.TestDb.write

class LibraryFoundationTest {
    /**
     * JUnit 4 creates a new instance of the class for every test method, so each test starts with
     * its own empty database.
     */
    private val db = TestDb.open()
    private val dao = db.dao

    /**
     * Casts every element to SongWithRelations, so it only suits lists of that type; it takes
     * List<*> because firstValue results are often left untyped.
     */
    private fun ids(songs: List<*>) = songs.map { (it as SongWithRelations).song.id }

    /** Artist a with album al; songs s1 ("Song s1") and s2, s1 with a format; playlist p holds s2 then s1. */
    private fun library() {
        dao.insertArtist(artist("a"))
        dao.insertAlbum(album("al"))
        dao.insertArtistMap(ArtistMapEntity("al", "a", 0))
        // s1 gets the later in-library time (T0 plus one day) and play time 9, while s2 gets T0
        // and 1 and is retitled "A song", so s2 sorts before s1 both by title and by in-library
        // time.
        dao.addSong(song("s1", "al", TestDb.T0.plusDays(1), totalPlayTime = 9), "a", "al")
        dao.addSong(song("s2", "al", TestDb.T0, totalPlayTime = 1).copy(title = "A song"), "a", "al")
        dao.upsertFormat(format("s1"))
        // The only related row, s1 to s2; the third test addresses it as id 1.
        dao.insertRelatedSongMap(RelatedSongMapEntity(songId = "s1", relatedSongId = "s2"))
        // updatePlaylistEntity also creates a playlist that does not exist yet; browse-p is the
        // key observePlaylistPreviewById finds p by.
        dao.updatePlaylistEntity(playlist("p", "browse-p"))
        // Positions are 0 for s2 and 1 for s1; playlist reads and thumbnails follow these
        // positions, so s2 comes first.
        db.write { dao.playlistSongMapQuery.insert(it, listOf(PlaylistSongMapEntity(0, "p", "s2", 0), PlaylistSongMapEntity(0, "p", "s1", 1))) }
    }

    @Test
    fun queriesReturnRowsWithTheirRelations() {
        library()
        // observeSongsByArtist takes an artist id; its rows come back as s2 then s1.
        val byTitle: List<SongWithRelations> = dao.observeSongsByArtist("a").firstValue()
        assertEquals(listOf("s2", "s1"), ids(byTitle))
        val s1 = byTitle[1]
        assertEquals(listOf("a"), s1.artists.map { it.id })
        assertEquals("al", s1.album!!.id)
        // Only s1 has a format row.
        assertEquals(format("s1"), s1.format)
        assertEquals(listOf("s2", "s1"), ids(dao.observeSongArtistsByAlbum("a").firstValue<List<*>>()))
        assertEquals(listOf("s2", "s1"), ids(dao.observeSongArtistsByName("a").firstValue<List<*>>()))
        // Compared as a set, so only membership is checked here, not order.
        assertEquals(setOf("s1", "s2"), ids(dao.observeSortedSongsByName("al").firstValue<List<*>>()).toSet())
        assertEquals(listOf("s2"), ids(dao.observeRelatedSongs("s1").firstValue<List<*>>()))
        // Given a song id, getPlaylistSongList returns that song's related songs, the same s2 that
        // observeRelatedSongs gives.
        assertEquals(listOf("s2"), ids(dao.getPlaylistSongList("s1")))
        // Whole-row equality: the single-song reads build the same artists, album and format as
        // the list read did.
        assertEquals(s1, dao.getSongById("s1"))
        // observeSongsByPlaylistId takes a song id and emits that one song.
        assertEquals(s1, dao.observeSongsByPlaylistId("s1").firstValue())

        val albums: List<AlbumWithSongs> = dao.observeAlbumsOfArtist("a").firstValue()
        // The two trailing fields are null for this fixture.
        assertEquals(listOf(AlbumWithSongs(album("al"), listOf(artist("a")), null, null)), albums)
        assertEquals(albums[0], dao.getAlbumArtistsById("al").firstValue())
        // observeSongsByFormat takes an album id and emits AlbumDetails with the album's artists
        // and songs; only s1 is compared, found by id, so song order is not asserted.
        val details: AlbumDetails = dao.observeSongsByFormat("al").firstValue()
        assertEquals(listOf(artist("a")), details.artists)
        assertEquals(setOf(s1), details.songs.filter { it.song.id == "s1" }.toSet())

        // Song count 2, and the thumbnails are each song's thumbnail in playlist position order
        // (s2 at 0, s1 at 1).
        val preview = PlaylistPreview(playlist("p", "browse-p"), 2, listOf("img/s2", "img/s1"))
        assertEquals(preview, dao.observePlaylistPreviewById("browse-p").firstValue())
        assertEquals(preview, dao.getPlaylistPreview("p"))
        assertEquals(preview, dao.observePlaylist("p").firstValue())
        // await passes in the bare continuation, which the suspend call receives wrapped in
        // SongListContinuation; its result comes back out of runBlocking.
        assertEquals(preview, await { dao.getSongsSuspendByPlaylistId("p", SongListContinuation(it)) })
        val playlistSongs: List<PlaylistSongWithSong> = dao.observeSongsByPlaylist("p").firstValue()
        assertEquals(listOf("s2", "s1"), playlistSongs.map { it.song.song.id })
        // Songs inside playlist rows carry the same relations as a direct read of s1.
        assertEquals(s1, playlistSongs[1].song)
    }

    @Test
    fun singleEntityWritesOfSongsAlbumsArtistsMapsAndFormats() {
        library()
        dao.updateSong(song("s1", "al").copy(title = "Renamed"))
        dao.updateArtistEntity(artist("a").copy(name = "Renamed artist"))
        dao.updateAlbum(album("al").copy(title = "Renamed album"))
        // upsertFormat on an existing song id replaces the row; the read shows bitrate 1 rather
        // than a second format.
        dao.upsertFormat(format("s1").copy(bitrate = 1))
        // One read shows all four writes, because the row joins song, artist, album and format.
        val s1 = dao.getSongById("s1")
        assertEquals("Renamed", s1.song.title)
        assertEquals("Renamed artist", s1.artists.single().name)
        assertEquals("Renamed album", s1.album!!.title)
        assertEquals(1, s1.format!!.bitrate)
        // s1 still holds albumId al, yet removing the song-album link makes album null: the album
        // relation follows the link table, not that column.
        dao.deleteSongAlbumMap(SongAlbumMapEntity("s1", "al", 0))
        assertNull(dao.getSongById("s1").album)
        // With the album row gone, the album lookup emits null instead of failing.
        dao.deleteAlbum(album("al"))
        assertNull(dao.getAlbumArtistsById("al").firstValue())
        // insertSong on an id that already exists leaves the stored row untouched, so the title
        // stays Renamed.
        dao.insertSong(song("s1").copy(title = "Ignored"))
        assertEquals("Renamed", dao.getSongById("s1").song.title)
    }

    @Test
    fun singleEntityWritesOfPlaylistsHistoryEventsAndLyrics() {
        library()
        dao.updatePlaylist(playlist("p").copy(name = "Renamed"))
        // Called with the new id q, updatePlaylistEntity inserts the row, as the preview for q
        // shows.
        dao.updatePlaylistEntity(playlist("q"))
        assertEquals("Renamed", dao.getPlaylistPreview("p").playlist.name)
        assertEquals("q", dao.getPlaylistPreview("q").playlist.id)
        // The map rows come in position order: maps[0] links s2 at 0 and maps[1] links s1 at 1.
        // Each carries the id the database gave it, which the update and delete match on.
        val maps = dao.observeSongsByPlaylist("p").firstValue<List<PlaylistSongWithSong>>().map { it.map }
        dao.updatePlaylistSongMap(maps[0].copy(position = 5))
        dao.deletePlaylistSongMap(maps[1])
        assertEquals(listOf(5), dao.observeSongsByPlaylist("p").firstValue<List<PlaylistSongWithSong>>().map { it.map.position })
        // The update points s1 at itself, and the delete still removes the row even though its
        // relatedSongId differs, so both go by id.
        val related = RelatedSongMapEntity(1, "s1", "s2")
        dao.updateRelatedSongMap(related.copy(relatedSongId = "s1"))
        assertEquals(listOf("s1"), ids(dao.observeRelatedSongs("s1").firstValue<List<*>>()))
        dao.deleteRelatedSongMap(related)
        assertEquals(listOf<String>(), ids(dao.observeRelatedSongs("s1").firstValue<List<*>>()))

        // Search history rows get ids 1 and 2 in insert order, which the update and delete below
        // rely on.
        dao.insertSearchHistory(SearchHistoryEntity(query = "first"))
        dao.insertSearchHistory(SearchHistoryEntity(query = "second"))
        dao.updateSearchHistory(SearchHistoryEntity(1, "changed"))
        dao.deleteSearchHistoryById(SearchHistoryEntity(2, "second"))
        assertEquals(listOf("changed"), db.column("SELECT query FROM search_history"))
        // insertEvent returns the new row id.
        assertEquals(1L, dao.insertEvent(EventEntity(songId = "s1", timestamp = TestDb.T0, playTime = 10)))
        assertEquals(2L, dao.insertEvent(EventEntity(songId = "s2", timestamp = TestDb.T0, playTime = 20)))
        dao.updateEvent(EventEntity(2, "s2", TestDb.T0, 99))
        // db.column reads every value as text, hence "10" and "99".
        assertEquals(listOf("10", "99"), db.column("SELECT playTime FROM event ORDER BY id"))
        dao.updateLyrics(LyricsEntity("s1", "la"))
        // A second updateLyrics for the same song leaves a single row holding the newer text.
        dao.updateLyrics(LyricsEntity("s1", "la la"))
        assertEquals(listOf("la la"), db.column("SELECT lyrics FROM lyrics"))
    }

    @Test
    fun flowEmitsAgainAfterAWriteToOneOfItsTables() = runBlocking {
        dao.insertSong(song("s"))
        dao.insertArtist(artist("a"))
        // observeSongsByPlaylistId lists the view sorted_song_artist_map, not song_artist_map itself.
        val values = Channel<SongWithRelations>(Channel.UNLIMITED)
        // Runs on IO threads rather than on the single runBlocking thread that waits in receive.
        val collector = launch(Dispatchers.IO) { dao.observeSongsByPlaylistId("s").collect { values.send(it as SongWithRelations) } }
        // The first emission, before any artist link exists.
        assertEquals(listOf<ArtistSummary>(), values.receive().artists)
        withContext(Dispatchers.IO) { dao.insertSongArtist(SongArtistMapEntity("s", "a", 0)) }
        // The flow may emit more than once before the new link shows, so values are drained until
        // one lists artist a; withTimeout fails the test after 10 seconds.
        withTimeout(10_000) { while (values.receive().artists != listOf(artist("a"))) continue }
        // runBlocking waits for its children, and collect never ends by itself, so the test cannot
        // return until the collector is cancelled.
        collector.cancel()
    }

    @Test
    fun keysWithNoRowGiveNullOrEmpty() {
        library()
        assertNull(dao.getSongById("missing"))
        // A null song id emits null instead of throwing.
        assertNull(dao.observeSongsByPlaylistId(null).firstValue())
        assertNull(dao.getPlaylistPreview("missing"))
        assertNull(dao.observeSongsByFormat("missing").firstValue())
        assertEquals(listOf<Any>(), dao.observeSongsByArtist("missing").firstValue())
        // fillAlbumArtists works on a connection passed in, so it is called inside db.write; a key
        // with no rows keeps its empty list instead of losing the key.
        val artists = KeyedMap(0)
        artists.put("missing", ArrayList<ArtistSummary>())
        db.write { dao.fillAlbumArtists(it, artists) }
        assertEquals(listOf<Any>(), artists["missing"])
    }

    @Test
    fun songWithNoAlbumOrFormatHasNullRelations() {
        dao.insertSong(song("s"))
        // With no links at all: an empty artist list, a null album and a null format.
        assertEquals(SongWithRelations(song("s"), listOf(), null, null), dao.getSongById("s"))
    }

    @Test
    fun fillsKeepTheViewsOrderByPosition() {
        listOf("a3", "a1", "a2").forEach { dao.insertArtist(artist(it)) }
        dao.insertAlbum(album("alb"))
        dao.updatePlaylistEntity(playlist("pl"))
        // Album positions follow this list: s3 at 0, s2 at 1, s1 at 2, the reverse of id order.
        listOf("s3", "s2", "s1").forEachIndexed { i, id -> dao.addSong(song(id)); dao.insertSongAlbumMap(SongAlbumMapEntity(id, "alb", i)) }
        db.write { c ->
            dao.songArtistQuery.insert(c, listOf("a3", "a1", "a2").mapIndexed { i, a -> SongArtistMapEntity("s1", a, i) })
            // Rows are inserted in one order but carry positions s1 0, s3 1, s2 2, so the
            // thumbnail list must follow position.
            dao.playlistSongMapQuery.insert(c, listOf(PlaylistSongMapEntity(0, "pl", "s2", 2), PlaylistSongMapEntity(0, "pl", "s3", 1), PlaylistSongMapEntity(0, "pl", "s1", 0)))
        }
        assertEquals(listOf("a3", "a1", "a2"), dao.getSongById("s1").artists.map { it.id })
        assertEquals(listOf("s3", "s2", "s1"), ids(dao.observeSongsByFormat("alb").firstValue<AlbumDetails>().songs))
        assertEquals(listOf("img/s1", "img/s3", "img/s2"), dao.getPlaylistPreview("pl").thumbnails)
    }

    @Test
    fun moreThan999KeysAreFetchedInChunks() {
        val n = 1100
        // Every song gets its own album, so album keys also number 1100, above 999.
        val songs = (0 until n).map { song("s$it", "al$it") }
        dao.updatePlaylistEntity(playlist("p"))
        db.write { c ->
            dao.artistQuery.insert(c, artist("a"))
            dao.songLookupQuery.insert(c, songs)
            dao.songArtistQuery.insert(c, songs.map { SongArtistMapEntity(it.id, "a", 0) })
            dao.albumQuery.insert(c, (0 until n).map { album("al$it") })
            dao.songAlbumQuery.insert(c, songs.map { SongAlbumMapEntity(it.id, it.albumId!!, 0) })
            dao.albumArtistQuery.insert(c, (0 until n).map { ArtistMapEntity("al$it", "a", 0) })
            dao.formatQuery.insert(c, songs.map { format(it.id) })
            dao.playlistSongMapQuery.insert(c, songs.mapIndexed { i, s -> PlaylistSongMapEntity(0, "p", s.id, i) })
        }
        val byArtist: List<SongWithRelations> = dao.observeSongsByArtist("a").firstValue()
        assertEquals(n, byArtist.size)
        // Each of the 1100 rows has exactly artist a, its own album and its own format, so no
        // chunk lost or mixed up relations.
        assertTrue(byArtist.all { it.artists == listOf(artist("a")) && it.album!!.id == it.song.albumId && it.format!!.id == it.song.id })
        val inPlaylist: List<PlaylistSongWithSong> = dao.observeSongsByPlaylist("p").firstValue()
        // Playlist positions 0 to 1099 follow the songs list, so the order must also survive
        // chunking.
        assertEquals(songs.map { it.id }, inPlaylist.map { it.song.song.id })
        assertTrue(inPlaylist.all { it.song.album != null && it.song.format != null })
        // The fills no DatabaseQuery call reaches with more than 999 keys.
        val albumArtists = KeyedMap(0)
        val albumSongs = KeyedMap(0)
        val thumbnails = KeyedMap(0)
        (0 until n).forEach { albumArtists.put("al$it", ArrayList<Any>()); albumSongs.put("al$it", ArrayList<Any>()); thumbnails.put("p$it", ArrayList<Any>()) }
        thumbnails.put("p", ArrayList<Any>())
        db.write { dao.fillAlbumArtists(it, albumArtists); dao.fillAlbumSongs(it, albumSongs); dao.fillPlaylistThumbnails(it, thumbnails) }
        assertTrue(albumArtists.values.all { it == listOf(artist("a")) })
        assertTrue(albumSongs.values.all { (it as List<*>).size == 1 })
        // p has 1100 songs, yet its thumbnails hold four: the first four by position.
        assertEquals(listOf("img/s0", "img/s1", "img/s2", "img/s3"), thumbnails["p"])
    }

    @Test
    fun nullRequiredLastUpdateTimeFails() {
        library()
        // Nulls a column the readers require. Both the album lookup and getSongById, which joins
        // album al, then throw IllegalStateException.
        db.write { it.prepare("UPDATE album SET lastUpdateTime = NULL").use { s -> s.step() } }
        assertThrows(IllegalStateException::class.java) { dao.getAlbumArtistsById("al").firstValue<Any>() }
        assertThrows(IllegalStateException::class.java) { dao.getSongById("s1") }
        db.write { it.prepare("UPDATE artist SET lastUpdateTime = NULL").use { s -> s.step() } }
        // With the artist nulled and the album link removed, getSongById still throws. It now
        // fails on the artist row, because the album is no longer joined.
        dao.deleteSongAlbumMap(SongAlbumMapEntity("s1", "al", 0))
        assertThrows(IllegalStateException::class.java) { dao.getSongById("s1") }
    }

    @Test
    fun playlistRowWhoseSongIsMissingFails() {
        library()
        // A link to song "gone", which has no song row; reading the playlist throws
        // IllegalStateException instead of dropping the row.
        db.write { dao.playlistSongMapQuery.insert(it, PlaylistSongMapEntity(0, "p", "gone", 2)) }
        assertThrows(IllegalStateException::class.java) { dao.observeSongsByPlaylist("p").firstValue<Any>() }
    }
}
