package unnamed

/** An artist with the number of its songs and the time they were played, as the artist lists count them. */
data class ArtistWithSongs(val artist: ArtistSummary, val songCount: Int, val timeListened: Long)

/** A row of tag: a label playlists carry through playlist_tag_map. */
data class TagEntity(val id: String, val name: String)
