package unnamed

// The app's items from its online catalogue.

data class SongItem(val id: String, val title: String)

data class AlbumItem(val browseId: String, val title: String)

data class Album(val album: AlbumItem, val songs: List<SongItem>)

data class ArtistUpdate(val name: String?, val thumbnailUrl: String?)
