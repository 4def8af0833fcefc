/*
 * Declares the library's schema as data, plus a Room database that creates it. Each Table derives
 * its column names, primary key and CREATE statement from one definition string, and Schema lists
 * every table and view. The open delegate runs those statements when the database is created and
 * accepts any existing schema as valid. The invalidation tracker is given every table and every
 * view's source table. The entity adapters build their SQL from these same Table objects, so a
 * column's position here is also its binding position.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/** One table: its column definitions in order, the first [keys] of them its primary key (or an AUTOINCREMENT id). */
class Table(val name: String, definition: String, val keys: Int = 1) {
    /**
     * A table is auto-keyed when its definition contains AUTOINCREMENT; its id column then
     * declares its own PRIMARY KEY, and keys is not used by createSql.
     */
    val auto = "AUTOINCREMENT" in definition
    /**
     * Each column name is the first word of its definition with backquotes removed, so "`index`
     * INTEGER NOT NULL" gives index. Splitting on ", " requires that no single definition contains
     * a comma followed by a space.
     */
    val columns = definition.split(", ").map { it.substringBefore(' ').trim('`') }
    /**
     * For song_artist_map (keys 2) the statement ends with PRIMARY KEY(`songId`, `artistId`)); an
     * auto table gets no extra clause. IF NOT EXISTS lets it run against a file that already has
     * the table.
     */
    val createSql = "CREATE TABLE IF NOT EXISTS `$name` ($definition" +
        (if (auto) ")" else ", PRIMARY KEY(${columns.take(keys).joinToString { "`$it`" }}))")
}

object Schema {
    val SONG = Table("song", "id TEXT NOT NULL, title TEXT NOT NULL, duration INTEGER NOT NULL, thumbnailUrl TEXT, albumId TEXT, albumName TEXT, explicit INTEGER NOT NULL, year INTEGER, date INTEGER, dateModified INTEGER, liked INTEGER NOT NULL, likedDate INTEGER, totalPlayTime INTEGER NOT NULL, inLibrary INTEGER, dateDownload INTEGER, isLocal INTEGER NOT NULL")
    val ARTIST = Table("artist", "id TEXT NOT NULL, name TEXT NOT NULL, thumbnailUrl TEXT, channelId TEXT, lastUpdateTime INTEGER, bookmarkedAt INTEGER, isLocal INTEGER NOT NULL")
    val ALBUM = Table("album", "id TEXT NOT NULL, playlistId TEXT, title TEXT NOT NULL, year INTEGER, thumbnailUrl TEXT, themeColor INTEGER, songCount INTEGER NOT NULL, duration INTEGER NOT NULL, explicit INTEGER NOT NULL, lastUpdateTime INTEGER, bookmarkedAt INTEGER, likedDate INTEGER, inLibrary INTEGER, isLocal INTEGER NOT NULL")
    val FORMAT = Table("format", "id TEXT NOT NULL, itag INTEGER NOT NULL, mimeType TEXT NOT NULL, codecs TEXT NOT NULL, bitrate INTEGER NOT NULL, sampleRate INTEGER, contentLength INTEGER NOT NULL, loudnessDb REAL, perceptualLoudnessDb REAL, playbackUrl TEXT")
    val SONG_ARTIST_MAP = Table("song_artist_map", "songId TEXT NOT NULL, artistId TEXT NOT NULL, position INTEGER NOT NULL", 2)
    val SONG_ALBUM_MAP = Table("song_album_map", "songId TEXT NOT NULL, albumId TEXT NOT NULL, `index` INTEGER NOT NULL", 2)
    val ALBUM_ARTIST_MAP = Table("album_artist_map", "albumId TEXT NOT NULL, artistId TEXT NOT NULL, `order` INTEGER NOT NULL", 2)
    val PLAYLIST = Table("playlist", "id TEXT NOT NULL, name TEXT NOT NULL, browseId TEXT, createdAt INTEGER, lastUpdateTime INTEGER, isEditable INTEGER NOT NULL, bookmarkedAt INTEGER, remoteSongCount INTEGER, playEndpointParams TEXT, thumbnailUrl TEXT, shuffleEndpointParams TEXT, radioEndpointParams TEXT, customOrder INTEGER, isLocal INTEGER NOT NULL, isAutoSync INTEGER NOT NULL, songSortType TEXT, songSortDescending INTEGER")
    /**
     * Auto-keyed, with id first: this is the column that QueryFactory wraps in nullif(?, 0).
     */
    val PLAYLIST_SONG_MAP = Table("playlist_song_map", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playlistId TEXT NOT NULL, songId TEXT NOT NULL, position INTEGER NOT NULL, setVideoId TEXT")
    val EVENT = Table("event", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, songId TEXT NOT NULL, timestamp INTEGER NOT NULL, playTime INTEGER NOT NULL")
    val RELATED_SONG_MAP = Table("related_song_map", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, songId TEXT NOT NULL, relatedSongId TEXT NOT NULL")
    /**
     * The UNIQUE query column is what lets insert code 3's OR REPLACE replace a repeated search.
     */
    val SEARCH_HISTORY = Table("search_history", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, query TEXT NOT NULL UNIQUE")
    val LYRICS = Table("lyrics", "id TEXT NOT NULL, lyrics TEXT NOT NULL")
    val SET_VIDEO_ID = Table("set_video_id", "videoId TEXT NOT NULL, setVideoId TEXT")
    val TAG = Table("tag", "id TEXT NOT NULL, name TEXT NOT NULL")
    val PLAYLIST_TAG_MAP = Table("playlist_tag_map", "playlistId TEXT NOT NULL, tagId TEXT NOT NULL", 2)
    /**
     * Keyed by song, year and month, so there is at most one count per song per month.
     */
    val PLAY_COUNT = Table("playCount", "song TEXT NOT NULL, year INTEGER NOT NULL, month INTEGER NOT NULL, count INTEGER NOT NULL", 3)
    /**
     * createAllTables creates the tables in this order, and the invalidation tracker watches every
     * name in this list.
     */
    val TABLES = listOf(SONG, ARTIST, ALBUM, FORMAT, SONG_ARTIST_MAP, SONG_ALBUM_MAP, ALBUM_ARTIST_MAP, PLAYLIST, PLAYLIST_SONG_MAP,
        EVENT, RELATED_SONG_MAP, SEARCH_HISTORY, LYRICS, SET_VIDEO_ID, TAG, PLAYLIST_TAG_MAP, PLAY_COUNT)

    /**
     * Each view's query and the table it reads. LIMIT -1 keeps SQLite from merging a view into the
     * fill methods' joins, which would drop its ORDER BY.
     */
    val VIEWS = mapOf(
        "sorted_song_artist_map" to ("SELECT * FROM song_artist_map ORDER BY position LIMIT -1" to "song_artist_map"),
        "sorted_song_album_map" to ("SELECT * FROM song_album_map ORDER BY `index` LIMIT -1" to "song_album_map"),
        "playlist_song_map_preview" to ("SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position LIMIT -1" to "playlist_song_map"),
    )
}

/** The music library's database; [dao] is the library's entry point. */
class LibraryDatabase : RoomDatabase() {
    /**
     * Built on first access and then reused, so every caller shares one LibraryDao.
     */
    val dao: LibraryDao by lazy { LibraryDao(this) }

    /**
     * Schema version 1, with IDENTITY given as both identity hashes.
     */
    override fun createOpenDelegate() = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Tables are created before views because each view selects from a table.
            Schema.TABLES.forEach { connection.execSQL(it.createSql) }
            // view.first is the SELECT; view.second, the source table, is used only by the
            // invalidation tracker.
            Schema.VIEWS.forEach { (name, view) -> connection.execSQL("CREATE VIEW IF NOT EXISTS `$name` AS ${view.first}") }
        }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onPreMigrate(connection: SQLiteConnection) {}
        // Any existing schema is accepted; nothing compares it with Schema.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
        override fun onPostMigrate(connection: SQLiteConnection) {}
        // Hooks Room's invalidation tracking to each connection once it is open.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
    }

    /**
     * There are no shadow tables, and each view maps to the one table it reads, so a write to
     * playlist_song_map also invalidates playlist_song_map_preview.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(),
        Schema.VIEWS.mapValues { setOf(it.value.second) }, *Schema.TABLES.map { it.name }.toTypedArray())

    /**
     * There are no auto-migrations and no type converters: timestamps are converted by hand
     * wherever rows are bound or read.
     */
    override fun getRequiredAutoMigrationSpecClasses() = emptySet<KClass<out AutoMigrationSpec>>()
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>) = emptyList<Migration>()
    override fun getRequiredTypeConverterClasses() = emptyMap<KClass<*>, List<KClass<*>>>()

    companion object {
        private const val IDENTITY = "unnamed-library-1"

        /** Opens (creating if needed) the library in the database file at [path]. */
        @JvmStatic
        fun open(path: String): LibraryDatabase = Room.databaseBuilder(path) { LibraryDatabase() }.setDriver(BundledSQLiteDriver()).build()

        // Same setup without a file: the library lives in memory and is lost when the database
        // closes.
        @JvmStatic
        fun inMemory(): LibraryDatabase = Room.inMemoryDatabaseBuilder { LibraryDatabase() }.setDriver(BundledSQLiteDriver()).build()
    }
}
