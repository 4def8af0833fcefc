package unnamed

import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Shared test support: an in-memory library and row makers. */
object TestDb {
    val T0: LocalDateTime = LocalDateTime.of(2024, 1, 1, 12, 0)

    fun open(): LibraryDatabase = LibraryDatabase.inMemory()

    fun song(id: String, albumId: String? = null, inLibrary: LocalDateTime? = T0, totalPlayTime: Long = 0) =
        SongEntity(id, "Song $id", 180, "img/$id", albumId, albumId?.let { "Album $it" }, inLibrary = inLibrary, totalPlayTime = totalPlayTime)

    fun album(id: String, lastUpdateTime: LocalDateTime = T0) = AlbumEntity(id, title = "Album $id", lastUpdateTime = lastUpdateTime)

    fun artist(id: String) = ArtistSummary(id, "Artist $id", lastUpdateTime = T0)

    fun format(id: String) = FormatEntity(id, 251, "audio/webm", "opus", 160000, 48000, 3_000_000, -7.5)

    fun playlist(id: String, browseId: String? = null) = PlaylistEntity(id, "Playlist $id", browseId, createdAt = T0)

    /** Inserts [song] and links it to an artist and an album when given. */
    fun LibraryDao.addSong(song: SongEntity, artistId: String? = null, albumId: String? = null) {
        insertSong(song)
        artistId?.let { insertSongArtist(SongArtistMapEntity(song.id, it, 0)) }
        albumId?.let { insertSongAlbumMap(SongAlbumMapEntity(song.id, it, 0)) }
    }

    /** Runs [block] on a write connection, as the DAO's write calls do. */
    fun LibraryDatabase.write(block: (SqlConnection) -> Unit) {
        DatabaseExecutor.execute(this, false, true, object : Invokable {
            override fun invoke(p1: Any?) = block(p1 as SqlConnection)
        })
    }

    /** The first column of each row [sql] returns, as text. */
    @Suppress("UNCHECKED_CAST")
    fun LibraryDatabase.column(sql: String): List<String?> = DatabaseExecutor.execute(this, true, false, object : Invokable {
        override fun invoke(p1: Any?) = (p1 as SqlConnection).prepare(sql).use { s -> buildList { while (s.step()) add(if (s.isNull(0)) null else s.getText(0)) } }
    }) as List<String?>

    /** Runs one of the DAO's suspend calls, handing it the continuation it takes. */
    @Suppress("UNCHECKED_CAST")
    fun <T> await(call: (Continuation<Any?>) -> Any?): T = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { call(it) } } as T

    @Suppress("UNCHECKED_CAST")
    fun <T> Flow<*>.firstValue(): T = runBlocking { first() } as T
}
