/*
 * Writes two catalogue songs that share one album and one artist, and prints both. It then hands
 * song-1's stored row and a newer catalogue item to syncSong and prints both songs again, so the
 * changed song shows next to the untouched song-2.
 */
package unnamed.example

import unnamed.AlbumItem
import unnamed.ArtistItem
import unnamed.LibraryDao
import unnamed.SongItem

/** Stores two songs from the online catalogue, prints the library, syncs one song from a newer item and prints it again. */
fun editsExample(dao: LibraryDao) {
    val owls = ArtistItem("artist-1", "The Night Owls")
    val album = AlbumItem("album-1", "playlist-1", "Late Hours", listOf(owls), 2024, "img/album-1")
    dao.insertSongItem(SongItem("song-1", "Moonrise", listOf(owls), 195, "img/song-1"), album)
    dao.insertSongItem(SongItem("song-2", "Blue Lamp", listOf(owls), 210, "img/song-2"), album)
    fun printLibrary(title: String) {
        println(title)
        for (id in listOf("song-1", "song-2")) {
            val song = dao.getSongById(id)
            // The album is read with ?., so a stored song with no album prints null in its place.
            println("  ${song.song.title} (${song.song.duration} s) by ${song.artists.joinToString { it.name }} on ${song.album?.title}")
        }
    }
    printLibrary("Library before the edit:")
    dao.syncSong(dao.getSongById("song-1"), SongItem("song-1", "Moonrise (Live)", listOf(owls, ArtistItem("artist-guest", "Guest Choir")), 241, "img/live"))
    printLibrary("After syncing song-1 from the catalogue:")
}
