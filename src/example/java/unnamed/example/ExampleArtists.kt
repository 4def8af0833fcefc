/*
 * Fills the library with two artists, three songs linked to them and one playlist holding all
 * three, then prints the first emission of two observing queries. Plain DAO calls write the
 * artists, songs, song-artist maps and the playlist row. The playlist's song rows go through
 * DatabaseExecutor with an Invokable that receives the connection. Both reads run inside
 * runBlocking because Flow.first suspends.
 */
package unnamed.example

import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.ArtistSummary
import unnamed.ArtistWithSongs
import unnamed.DatabaseExecutor
import unnamed.Invokable
import unnamed.LibraryDao
import unnamed.PlaylistEntity
import unnamed.PlaylistPreview
import unnamed.PlaylistSongMapEntity
import unnamed.SongArtistMapEntity
import unnamed.SongEntity
import unnamed.SqlConnection

/** Adds two artists with songs and a playlist, then prints the artists by song count and the playlist's preview. */
fun artistsExample(dao: LibraryDao) {
    val now = LocalDateTime.of(2025, 3, 2, 18, 0)
    dao.insertArtist(ArtistSummary("artist-21", "Lantern Bay", lastUpdateTime = now))
    dao.insertArtist(ArtistSummary("artist-31", "Paper Kites", lastUpdateTime = now))
    val songs = listOf("song-21" to "artist-21", "song-22" to "artist-21", "song-31" to "artist-31")
    // With i + 2, the songs get totalPlayTime values of 120000, 180000 and 240000 in list order.
    songs.forEachIndexed { i, (id, artistId) ->
        dao.insertSong(SongEntity(id, "Track $id", 200, "https://img.example/$id.jpg", totalPlayTime = 60_000L * (i + 2), inLibrary = now))
        dao.insertSongArtist(SongArtistMapEntity(id, artistId, 0))
    }
    dao.updatePlaylistEntity(PlaylistEntity("playlist-2", "Evening", createdAt = now))
    // The playlist's songs go in through the DAO's playlist_song_map adapter.
    DatabaseExecutor.execute(dao.__db, false, true, object : Invokable {
        // mapIndexed passes each song's list index as the last field of its map row, so the rows
        // get 0, 1 and 2 in the order of songs.
        override fun invoke(p1: Any?) = dao.playlistSongMapQuery.insert(p1 as SqlConnection, songs.mapIndexed { i, song -> PlaylistSongMapEntity(0, "playlist-2", song.first, i) })
    })
    runBlocking {
        println("Artists by song count:")
        for (row in dao.observeSongArtistsCount().first() as List<*>) {
            val artist = row as ArtistWithSongs
            println("  ${artist.artist.name}: song count ${artist.songCount}, ${artist.timeListened / 1000} s played")
        }
        // List.first throws NoSuchElementException if the query returns no playlists, so this read
        // relies on the playlist written above.
        val preview = (dao.observePlaylistsByName().first() as List<*>).first() as PlaylistPreview
        println("Playlist ${preview.playlist.name}: ${preview.songCount} songs, thumbnails ${preview.thumbnails}")
    }
}
