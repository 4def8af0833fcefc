package unnamed

// The app's items from its online catalogue.

data class ArtistItem(val id: String, val name: String)

data class SongItem(
    val id: String, val title: String, val artists: List<ArtistItem>, val duration: Int, val thumbnail: String?,
    val explicit: Boolean = false,
)

data class AlbumItem(
    val browseId: String, val playlistId: String?, val title: String, val artists: List<ArtistItem>, val year: Int?,
    val thumbnail: String?, val explicit: Boolean = false,
)

/** An album page: the album and its songs. */
data class Album(val album: AlbumItem, val songs: List<SongItem>)

data class ArtistUpdate(val name: String, val thumbnailUrl: String?)
