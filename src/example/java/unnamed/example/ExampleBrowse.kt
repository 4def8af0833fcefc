/*
 * Adds one artist, two albums linked to it and four songs split across the albums. It then prints
 * two song lists and two album lists read from observing queries. Each list is the first emission
 * of a flow, taken with runBlocking and cast element by element, so a flow that emits another type
 * fails with ClassCastException.
 */
package unnamed.example

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AlbumEntity
import unnamed.AlbumWithSongs
import unnamed.ArtistMapEntity
import unnamed.ArtistSummary
import unnamed.LibraryDao
import unnamed.SongArtistMapEntity
import unnamed.SongEntity
import unnamed.SongWithRelations

/** Adds two albums with their songs to the library, then prints the library's songs and albums, each sorted two ways. */
fun browseExample(dao: LibraryDao) {
    val added = LocalDateTime.of(2025, 4, 1, 18, 0)
    dao.insertArtist(ArtistSummary("browse-artist", "Harbour Lights", lastUpdateTime = added))
    // From 420 + 60 * i, the first album's duration is 420 and the second's is 480.
    listOf(Triple("browse-a", "Tidewater", 2019), Triple("browse-b", "Salt Roads", 2023)).forEachIndexed { i, (id, title, year) ->
        dao.insertAlbum(AlbumEntity(id, title = title, year = year, songCount = 2, duration = 420 + 60 * i, lastUpdateTime = added, inLibrary = added))
        dao.insertArtistMap(ArtistMapEntity(id, "browse-artist", 0))
    }
    // From 200 + 10 * i, the song durations run 200, 210, 220 and 230, and each song's inLibrary
    // falls one day after the one before it. After division by 1000, the play times print as 340,
    // 95, 610 and 12 s.
    listOf(Triple("Undertow", "browse-a", 340_000L), Triple("Low Tide", "browse-a", 95_000L), Triple("Mile Markers", "browse-b", 610_000L),
        Triple("Crossing", "browse-b", 12_000L)).forEachIndexed { i, (title, album, playTime) ->
        dao.insertSong(SongEntity("browse-song-$i", title, 200 + 10 * i, albumId = album, totalPlayTime = playTime, inLibrary = added.plusDays(i.toLong())))
        dao.insertSongArtist(SongArtistMapEntity("browse-song-$i", "browse-artist", 0))
    }
    // Only the flow's first emission is read, so later changes to the tables never reach these
    // strings.
    fun songs(flow: Flow<Any?>) = runBlocking { flow.first() as List<*> }.map { it as SongWithRelations }
        .joinToString("\n") { "  ${it.song.title} by ${it.artists.joinToString { a -> a.name }} (played ${it.song.totalPlayTime / 1000} s)" }
    fun albums(flow: Flow<Any?>) = runBlocking { flow.first() as List<*> }.map { it as AlbumWithSongs }
        .joinToString("\n") { "  ${it.album.title} (${it.album.year}, ${it.album.duration} s) by ${it.artists.joinToString { a -> a.name }}" }
    println("Library songs by title:\n" + songs(dao.observeSortedSongAlbumsAll()))
    println("Library songs by play time:\n" + songs(dao.observeSortedSongsByPlayTime()))
    println("Library albums by year:\n" + albums(dao.observeAlbums(3, "")))
    println("Library albums by title:\n" + albums(dao.observeAlbums(1, "")))
}
