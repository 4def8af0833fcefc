/*
 * Declares the music library's row types, one immutable data class per table, and the composite
 * results that queries build by pairing a row with its related rows, counts or thumbnails.
 * Nullable properties match nullable columns, and date-times are stored as integer timestamps.
 */
package unnamed

import java.time.LocalDateTime

// Each entity's properties follow its table's columns in order: the adapters bind them by position.

data class SongEntity(
    val id: String, val title: String, val duration: Int = 0, val thumbnailUrl: String? = null, val albumId: String? = null,
    val albumName: String? = null, val explicit: Boolean = false, val year: Int? = null, val date: LocalDateTime? = null,
    val dateModified: LocalDateTime? = null, val liked: Boolean = false, val likedDate: LocalDateTime? = null,
    val totalPlayTime: Long = 0, val inLibrary: LocalDateTime? = null, val dateDownload: LocalDateTime? = null, val isLocal: Boolean = false,
)

/**
 * lastUpdateTime is non-null here although its column allows NULL, so reading an album row whose
 * lastUpdateTime is NULL throws in LibraryQuery.album.
 */
data class AlbumEntity(
    val id: String, val playlistId: String? = null, val title: String, val year: Int? = null, val thumbnailUrl: String? = null,
    val themeColor: Int? = null, val songCount: Int = 0, val duration: Int = 0, val explicit: Boolean = false,
    val lastUpdateTime: LocalDateTime, val bookmarkedAt: LocalDateTime? = null, val likedDate: LocalDateTime? = null,
    val inLibrary: LocalDateTime? = null, val isLocal: Boolean = false,
)

/**
 * A row of the artist table: insert adapter code 7 writes it, and update code 11 rewrites it by
 * id.
 */
data class ArtistSummary(
    val id: String, val name: String, val thumbnailUrl: String? = null, val channelId: String? = null,
    val lastUpdateTime: LocalDateTime, val bookmarkedAt: LocalDateTime? = null, val isLocal: Boolean = false,
)

/**
 * Keyed by id; sampleRate and both loudness values may be absent, and IntIntStringTask overwrites
 * bitrate and sampleRate in place.
 */
data class FormatEntity(
    val id: String, val itag: Int, val mimeType: String, val codecs: String, val bitrate: Int, val sampleRate: Int?,
    val contentLength: Long, val loudnessDb: Double?, val perceptualLoudnessDb: Double? = null, val playbackUrl: String? = null,
)

/**
 * A row of the playlist table whose only key is id, so an update rewrites every other column from
 * this object.
 */
data class PlaylistEntity(
    val id: String, val name: String, val browseId: String? = null, val createdAt: LocalDateTime? = null,
    val lastUpdateTime: LocalDateTime? = null, val isEditable: Boolean = true, val bookmarkedAt: LocalDateTime? = null,
    val remoteSongCount: Int? = null, val playEndpointParams: String? = null, val thumbnailUrl: String? = null,
    val shuffleEndpointParams: String? = null, val radioEndpointParams: String? = null, val customOrder: Int? = null,
    val isLocal: Boolean = false, val isAutoSync: Boolean = false, val songSortType: String? = null, val songSortDescending: Boolean? = null,
)

/**
 * An id of 0 marks a new row: the insert adapter sends it through nullif(?, 0), so SQLite assigns
 * the next AUTOINCREMENT id.
 */
data class PlaylistSongMapEntity(val id: Int = 0, val playlistId: String, val songId: String, val position: Int, val setVideoId: String? = null)

/**
 * timestamp is stored as an integer, which is why EventRangeTask compares it with raw long bounds;
 * a zero id works as in PlaylistSongMapEntity.
 */
data class EventEntity(val id: Long = 0, val songId: String, val timestamp: LocalDateTime, val playTime: Long)

data class LyricsEntity(val id: String, val lyrics: String)

/**
 * query is UNIQUE and insert code 3 uses OR REPLACE, so saving a query that is already stored
 * deletes the old row and adds it again under a new id.
 */
data class SearchHistoryEntity(val id: Long = 0, val query: String)

data class RelatedSongMapEntity(val id: Long = 0, val songId: String, val relatedSongId: String)

/**
 * Keyed by songId and artistId; position orders a song's artists in the sorted_song_artist_map
 * view.
 */
data class SongArtistMapEntity(val songId: String, val artistId: String, val position: Int)

/**
 * Keyed by songId and albumId; index orders rows in the sorted_song_album_map view and is
 * backquoted in SQL because INDEX is a keyword.
 */
data class SongAlbumMapEntity(val songId: String, val albumId: String, val index: Int)

/** A row of album_artist_map. */
data class ArtistMapEntity(val albumId: String, val artistId: String, val order: Int)

/**
 * album and format may be null when the song has none.
 */
data class SongWithRelations(val song: SongEntity, val artists: List<ArtistSummary>, val album: AlbumEntity?, val format: FormatEntity?)

/**
 * LibraryQuery.albums fills only album and artists and leaves both listening figures null.
 */
data class AlbumWithSongs(val album: AlbumEntity, val artists: List<ArtistSummary>, val songCountListened: Int?, val timeListened: Long?)

data class AlbumDetails(val album: AlbumEntity, val artists: List<ArtistSummary>, val songs: List<SongWithRelations>)

/** A playlist with its song count and the thumbnails of its first songs. */
data class PlaylistPreview(val playlist: PlaylistEntity, val songCount: Int, val thumbnails: List<String?>)

/**
 * Pairs a playlist_song_map row, with its position and setVideoId, with the full song it points
 * at.
 */
data class PlaylistSongWithSong(val map: PlaylistSongMapEntity, val song: SongWithRelations)
