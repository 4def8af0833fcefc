/*
 * Creates an empty library database and fills it with one artist, one album and three songs, each
 * song tied to the artist and the album through map rows. Two reads follow inside runBlocking: the
 * artist's songs and the album's details, each taken as the first emission of a flow.
 */
package unnamed.example

import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AlbumDetails
import unnamed.AlbumEntity
import unnamed.ArtistMapEntity
import unnamed.ArtistSummary
import unnamed.LibraryDao
import unnamed.LibraryDatabase
import unnamed.SongAlbumMapEntity
import unnamed.SongArtistMapEntity
import unnamed.SongEntity
import unnamed.SongWithRelations

/** Opens a fresh library database file in target/. */
fun openLibrary(): LibraryDatabase {
    val file = File("target/example-library.db")
    file.parentFile.mkdirs()
    // Deleting the old file first makes each run start from an empty database; delete returns
    // false when no file exists, and that result is ignored.
    file.delete()
    return LibraryDatabase.open(file.path)
}

/** Writes an artist, an album and its songs with their maps, then prints what two of the library's queries return. */
fun libraryExample(dao: LibraryDao) {
    val now = LocalDateTime.of(2025, 3, 1, 9, 30)
    dao.insertArtist(ArtistSummary("artist-1", "The Night Owls", lastUpdateTime = now))
    // songCount 3 and duration 612 match the songs written below, since 195 + 210 + 207 = 612.
    dao.insertAlbum(AlbumEntity("album-1", title = "Late Hours", year = 2024, songCount = 3, duration = 612, lastUpdateTime = now))
    dao.insertArtistMap(ArtistMapEntity("album-1", "artist-1", 0))
    listOf("Moonrise" to 195, "Blue Lamp" to 210, "Daybreak" to 207).forEachIndexed { i, (title, seconds) ->
        val id = "song-${i + 1}"
        dao.insertSong(SongEntity(id, title, seconds, albumId = "album-1", albumName = "Late Hours", inLibrary = now.plusMinutes(i.toLong())))
        dao.insertSongArtist(SongArtistMapEntity(id, "artist-1", 0))
        // The last field of each album map row is the list index, so the songs sit at 0, 1 and 2
        // in list order.
        dao.insertSongAlbumMap(SongAlbumMapEntity(id, "album-1", i))
    }
    runBlocking {
        println("Songs of The Night Owls by title:")
        (dao.observeSongsByArtist("artist-1").first() as List<*>).forEach {
            val song = it as SongWithRelations
            println("  ${song.song.title} (${song.song.duration} s) by ${song.artists.joinToString { a -> a.name }} on ${song.album?.title}")
        }
        val details = dao.observeSongsByFormat("album-1").first() as AlbumDetails
        println("Album ${details.album.title} (${details.album.year}) by ${details.artists.joinToString { it.name }}: ${details.songs.size} songs")
    }
}
