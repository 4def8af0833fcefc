/*
 * Checks the DAO's delete, clear, update and sync writes by reading the tables back as text
 * through rows. Most tests start from library(), call DAO methods and compare the touched tables,
 * so the assertions also show which related tables a write leaves alone. The last test snapshots
 * several tables, makes three writes fail partway and requires every table to be unchanged.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.TestDb.addSong
import unnamed.TestDb.album
import unnamed.TestDb.artist
import unnamed.TestDb.format
import unnamed.TestDb.playlist
import unnamed.TestDb.song

class LibraryEditsTest {
    private val db = TestDb.open()
    private val dao = db.dao
    private val t0 = toTimestamp(TestDb.T0)!!

    /** Each row [sql] returns, its columns joined by "|". */
    @Suppress("UNCHECKED_CAST")
    private fun rows(sql: String): List<String> = DatabaseExecutor.execute(db, true, false, object : Invokable {
        // Each column is read with getText, and SQL NULL becomes the word null, so numbers and
        // booleans compare as text, such as 0 for false.
        override fun invoke(p1: Any?) = (p1 as SqlConnection).prepare(sql).use { s ->
            buildList { while (s.step()) add((0 until s.getColumnCount()).joinToString("|") { if (s.isNull(it)) "null" else s.getText(it) }) }
        }
    }) as List<String>

    /**
     * Works only for a query with exactly one row; the table name is pasted into the SQL.
     */
    private fun count(table: String) = rows("SELECT count(*) FROM $table").single().toInt()

    private fun preview(id: String) = PlaylistPreview(playlist(id), 0, emptyList())

    /** Artists a, b; album al by a; songs s1, s2 on al by a, with formats; playlist p holding s1, s2; events, lyrics, a search, a set video id. */
    private fun library() {
        dao.insertArtist(artist("a"))
        dao.insertArtist(artist("b"))
        dao.insertAlbum(album("al"))
        dao.insertArtistMap(ArtistMapEntity("al", "a", 0))
        for (id in listOf("s1", "s2")) {
            dao.addSong(song(id, "al"), "a", "al")
            dao.upsertFormat(format(id).copy(playbackUrl = "url/$id"))
            dao.updateLyrics(LyricsEntity(id, "la la"))
        }
        dao.updatePlaylistEntity(playlist("p"))
        dao.updatePlaylistPreviewSongs(preview("p"), listOf(song("s1"), song("s2")))
        // Four s1 events one minute apart, ids 1 to 4, at t0 plus 0 to 3 minutes.
        for (minutes in 0L..3L) dao.insertEvent(EventEntity(songId = "s1", timestamp = TestDb.T0.plusMinutes(minutes), playTime = 60))
        dao.insertSearchHistory(SearchHistoryEntity(query = "owls"))
        dao.updateSetVideoIdDate(t0, "s1", "set-1")
    }

    @Test
    fun clearingTablesEmptiesEachAndLeavesTheOthers() {
        library()
        val clears = listOf<Pair<String, () -> Unit>>(
            "song_artist_map" to dao::clearSongArtistMaps, "album_artist_map" to dao::clearArtistMaps, "format" to dao::clearFormats,
            "playlist_song_map" to dao::clearPlaylistSongs, "set_video_id" to dao::clearCaches, "playlist" to dao::clearPlaylists,
            "album" to dao::clearAlbums, "song" to dao::clearSongs,
        )
        // Tables are cleared in list order. After step i exactly the first i+1 are empty, so no
        // clear empties a table later in the list; clearing album, for example, leaves the song
        // rows.
        for ((i, clear) in clears.withIndex()) {
            clear.second()
            clears.forEachIndexed { j, (table, _) -> assertEquals(table, j <= i, count(table) == 0) }
        }
        assertEquals(listOf("a", "b"), rows("SELECT id FROM artist"))
    }

    @Test
    fun deletingByIdsAndByKeyRemovesOnlyTheMatchingRows() {
        library()
        dao.deleteSongsByIds(listOf("s2", "none"))
        // Unknown ids and empty lists delete nothing and raise no error.
        dao.deleteSongsByIds(emptyList<String>())
        dao.deleteSong("none")
        assertEquals(listOf("s1"), rows("SELECT id FROM song"))
        dao.deleteSong("s1")
        assertEquals(0, count("song"))

        dao.insertArtistMap(ArtistMapEntity("al2", "b", 0))
        dao.deleteAlbumArtistMaps(emptyList<String>())
        dao.deleteAlbumArtistMaps(listOf("al", "none"))
        assertEquals(listOf("al2|b|0"), rows("SELECT * FROM album_artist_map"))

        dao.deleteEventsByIds(listOf(1L, 3L, 99L))
        dao.deleteEventsByIds(emptyList<Long>())
        assertEquals(listOf("2", "4"), rows("SELECT id FROM event"))

        // Deleting both songs left lyrics, formats and events in place, so these deletes still
        // find rows. A search text with no matching entry removes nothing.
        dao.deleteLyrics("s1")
        dao.deleteSearchHistory("other")
        dao.deleteSearchHistory("owls")
        dao.deleteFormatById("s2")
        assertEquals(listOf("s2"), rows("SELECT id FROM lyrics"))
        assertEquals(0, count("search_history"))
        assertEquals(listOf("s1"), rows("SELECT id FROM format"))
    }

    @Test
    fun deletingEventsInARangeKeepsThoseOutsideIt() {
        library()
        val minute = 60_000L
        // Removes events 2 and 3 at minutes 1 and 2, so both bounds are inclusive.
        dao.deleteEventsRange(t0 + minute, t0 + 2 * minute)
        assertEquals(listOf("1", "4"), rows("SELECT id FROM event"))
        dao.deleteEventsRange(t0 + 10 * minute, t0 + 20 * minute)
        assertEquals(2, count("event"))
    }

    @Test
    fun songEditsSetLikesMetadataAndArtists() {
        library()
        dao.updateLikedDate(t0, "s2")
        // likedDate is stored as the t0 number and read back as T0.
        assertEquals(listOf("s1|null", "s2|$t0"), rows("SELECT id, likedDate FROM song"))
        assertEquals(TestDb.T0, dao.getSongById("s2").song.likedDate)

        // The arguments are id, thumbnail, title and duration. albumId is kept, and a null
        // thumbnail is stored as NULL.
        dao.updateSongMetadata("s1", "img/new", "New title", 240)
        assertEquals(listOf("New title|240|img/new|al"), rows("SELECT title, duration, thumbnailUrl, albumId FROM song WHERE id = 's1'"))
        dao.updateSongMetadata("s2", null, "Plain", 90)
        assertEquals(listOf("Plain|90|null"), rows("SELECT title, duration, thumbnailUrl FROM song WHERE id = 's2'"))

        // Renames the artist row of s1's artist a, which every song by a shares. b is untouched.
        dao.updateSongArtistName("s1", "Renamed")
        assertEquals(listOf("Renamed", "Artist b"), rows("SELECT name FROM artist"))

        // Only s1's mappings are replaced, at the given positions; s2's row stays.
        dao.replaceSongArtists(listOf(SongArtistMapEntity("s1", "b", 0), SongArtistMapEntity("s1", "a", 1)), listOf("s1"))
        assertEquals(listOf("s1|b|0", "s1|a|1", "s2|a|0"), rows("SELECT * FROM song_artist_map ORDER BY songId, position"))
    }

    @Test
    fun formatValuesAndSetVideoIdsAreSet() {
        library()
        dao.updateFormatTime(128000, 44100, "s1")
        // s2 keeps the values TestDb.format gave it.
        assertEquals(listOf("s1|128000|44100", "s2|160000|48000"), rows("SELECT id, bitrate, sampleRate FROM format"))

        // Replaces s1's set video id and stores the time in s1's dateModified. A null id for s2
        // still adds an s2 row with a NULL value.
        dao.updateSetVideoIdDate(t0 + 9, "s1", "set-2")
        assertEquals(listOf("s1|set-2"), rows("SELECT * FROM set_video_id"))
        assertEquals(listOf("s1|${t0 + 9}", "s2|null"), rows("SELECT id, dateModified FROM song"))
        dao.updateSetVideoIdDate(t0 + 10, "s2", null)
        assertEquals(listOf("s1|set-2", "s2|null"), rows("SELECT * FROM set_video_id"))

        // Targets playlist_song_map by row id, here s2's row 2. A null id changes nothing.
        dao.updateSetVideoId(2, "set-s2")
        dao.updateSetVideoId(null, "set-none")
        assertEquals(listOf("s1|null", "s2|set-s2"), rows("SELECT songId, setVideoId FROM playlist_song_map ORDER BY id"))
        dao.upsertFormat(format("s3").copy(playbackUrl = "url/s3"))
        // Clears URLs only for songs in p, so s3 keeps its own.
        dao.deleteSongUrls(playlist("p"))
        assertEquals(listOf("null", "null", "url/s3"), rows("SELECT playbackUrl FROM format"))
    }

    @Test
    fun catalogueItemsAreStoredWithTheirArtistsAndSynced() {
        val owls = ArtistItem("a", "The Owls")
        val guest = ArtistItem("g", "Guest")
        val albumItem = AlbumItem("al", "pl-al", "Late Hours", listOf(owls), 2024, "img/al")
        // Song artists keep list order, the album title is copied into albumName, and only the
        // album's own artists enter album_artist_map.
        dao.insertSongItem(SongItem("s1", "Moonrise", listOf(owls, guest), 195, "img/s1", explicit = true), albumItem)
        dao.insertSongItem(SongItem("s2", "Single", listOf(guest), 100, null), null)
        val s1 = dao.getSongById("s1")
        assertEquals(listOf("The Owls", "Guest"), s1.artists.map { it.name })
        assertEquals(listOf("Late Hours", "Late Hours", "195", "true", "2024"),
            listOf(s1.album!!.title, s1.song.albumName, "${s1.song.duration}", "${s1.song.explicit}", "${s1.song.year}"))
        assertEquals(listOf("al|a|0"), rows("SELECT * FROM album_artist_map"))
        // Without an album, the song gets no albumId and no song_album_map row.
        assertEquals(listOf("s2|null|0"), rows("SELECT id, albumId, (SELECT count(*) FROM song_album_map WHERE songId = 's2') FROM song WHERE id = 's2'"))

        dao.updateSong(dao.getSongById("s1").song.copy(liked = true))
        // Replaces title, duration, thumbnail and artists with the item's. It keeps the liked flag
        // set just before and the album link.
        dao.syncSong(dao.getSongById("s1"), SongItem("s1", "Moonrise (Live)", listOf(guest), 200, "img/live"))
        val synced = dao.getSongById("s1")
        assertEquals(listOf("Moonrise (Live)", "200", "img/live", "true", "al"),
            listOf(synced.song.title, "${synced.song.duration}", synced.song.thumbnailUrl, "${synced.song.liked}", synced.album!!.id))
        assertEquals(listOf("g"), synced.artists.map { it.id })

        // songCount and duration come from the songs: 2, and 100 plus 50 gives 150. Album artists
        // take positions 0 and 1 in list order.
        dao.insertAlbumWithArtists(Album(AlbumItem("al2", null, "Early", listOf(guest, ArtistItem("n", "New")), null, null),
            listOf(SongItem("x", "X", emptyList(), 100, null), SongItem("y", "Y", emptyList(), 50, null))))
        assertEquals(listOf("al2|Early|2|150"), rows("SELECT id, title, songCount, duration FROM album WHERE id = 'al2'"))
        assertEquals(listOf("al2|g|0", "al2|n|1"), rows("SELECT * FROM album_artist_map WHERE albumId = 'al2'"))
    }

    @Test
    fun artistsAndAlbumsAreUpdated() {
        library()
        val a = artist("a").copy(bookmarkedAt = TestDb.T0)
        // Sets name and thumbnail, keeps bookmarkedAt and writes a new lastUpdateTime. The
        // expected copy therefore borrows the read value and only checks that it differs from T0.
        dao.updateArtist(a, ArtistUpdate("The Owls", "img/owls"))
        val updated = dao.getSongById("s1").artists.single()
        assertEquals(a.copy(name = "The Owls", thumbnailUrl = "img/owls", lastUpdateTime = updated.lastUpdateTime), updated)
        assertNotEquals(TestDb.T0, updated.lastUpdateTime)

        // Updates b and inserts c, which did not exist before.
        dao.updateArtistInfo(artist("b").copy(name = "Bee"))
        dao.updateArtistInfo(artist("c"))
        assertEquals(listOf("a|The Owls", "b|Bee", "c|Artist c"), rows("SELECT id, name FROM artist"))

        // Updates the album row and inserts only the missing artist d, leaving a's name as it was.
        // It adds the given map row next to al|a|0.
        dao.updateAlbumArtists(album("al").copy(title = "Renamed", year = 2020), ArtistMapEntity("al", "d", 1), listOf(artist("a"), artist("d")))
        assertEquals(listOf("Renamed|2020"), rows("SELECT title, year FROM album"))
        assertEquals(listOf("a|The Owls", "b|Bee", "c|Artist c", "d|Artist d"), rows("SELECT id, name FROM artist"))
        assertEquals(listOf("al|a|0", "al|d|1"), rows("SELECT * FROM album_artist_map ORDER BY `order`"))
    }

    @Test
    fun playlistPreviewsTheirSongsAndSongSortAreReplaced() {
        library()
        val renamed = playlist("p").copy(name = "Renamed", remoteSongCount = 3)
        // Replaces p's row and song list, with positions following the list. s3 is inserted as a
        // new song, and s1 stays in song with its title. The count 2 and the thumbnails of s2 and
        // s3 come back in the preview.
        dao.updatePlaylistPreview(PlaylistPreview(renamed, 2, emptyList()), listOf(song("s2"), song("s3")))
        assertEquals(PlaylistPreview(renamed, 2, listOf("img/s2", "img/s3")), dao.getPlaylistPreview("p"))
        assertEquals(listOf("p|s2|0", "p|s3|1"), rows("SELECT playlistId, songId, position FROM playlist_song_map"))
        assertEquals("Song s1", dao.getSongById("s1").song.title)

        // Sets the playlist's songSortType and songSortDescending; null clears both. No song's
        // liked or likedDate changes.
        dao.updateLiked("p", "PLAY_TIME", true)
        assertEquals(listOf("PLAY_TIME", true), dao.getPlaylistPreview("p").playlist.let { listOf(it.songSortType, it.songSortDescending) })
        dao.updateLiked("p", null, null)
        assertEquals(listOf(null, null), dao.getPlaylistPreview("p").playlist.let { listOf(it.songSortType, it.songSortDescending) })
        assertEquals(listOf("0|null"), rows("SELECT DISTINCT liked, likedDate FROM song"))

        // An empty list removes all of p's songs. The playlist keeps the name Renamed rather than
        // the name in preview("p").
        dao.updatePlaylistPreviewSongs(preview("p"), emptyList<SongEntity>())
        assertEquals(0, count("playlist_song_map"))
        assertEquals("Renamed", dao.getPlaylistPreview("p").playlist.name)
    }

    @Test
    fun aWriteThatFailsMidwayLeavesNoRows() {
        library()
        val before = listOf("song", "artist", "song_artist_map", "song_album_map", "album", "playlist_song_map", "set_video_id").map { rows("SELECT * FROM $it") }
        // An unchecked cast puts a String into the list, so each write below throws
        // ClassCastException partway, when it reaches that element.
        val broken = listOf(ArtistItem("n", "New"), "not an artist") as List<ArtistItem>
        assertThrows(ClassCastException::class.java) { dao.insertSongItem(SongItem("s9", "New", broken, 1, null), AlbumItem("x", null, "X", emptyList(), null, null)) }
        assertThrows(ClassCastException::class.java) { dao.syncSong(dao.getSongById("s1"), SongItem("s1", "Changed", broken, 1, null)) }
        assertThrows(ClassCastException::class.java) { dao.updatePlaylistPreviewSongs(preview("p"), listOf(song("s3"), "not a song")) }
        // Every snapshotted table is unchanged, so each failing write is undone as a whole.
        assertEquals(before, listOf("song", "artist", "song_artist_map", "song_album_map", "album", "playlist_song_map", "set_video_id").map { rows("SELECT * FROM $it") })
    }
}
