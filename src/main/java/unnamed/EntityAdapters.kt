/*
 * Builds Room's insert, delete-or-update and upsert adapters for the library tables from a numeric
 * code. The SQL comes from the Schema table's column list, and the bound values come from the
 * entity's componentN functions, read by reflection. Both sides go by position, so each Table's
 * column order and its entity's property order must match. QueryPair joins an insert adapter to an
 * update adapter so that an upsert updates the row when the insert runs into a key conflict.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import unnamed.Schema.ALBUM
import unnamed.Schema.ALBUM_ARTIST_MAP
import unnamed.Schema.ARTIST
import unnamed.Schema.EVENT
import unnamed.Schema.FORMAT
import unnamed.Schema.LYRICS
import unnamed.Schema.PLAYLIST
import unnamed.Schema.PLAYLIST_SONG_MAP
import unnamed.Schema.PLAYLIST_TAG_MAP
import unnamed.Schema.RELATED_SONG_MAP
import unnamed.Schema.SEARCH_HISTORY
import unnamed.Schema.SET_VIDEO_ID
import unnamed.Schema.SONG
import unnamed.Schema.SONG_ALBUM_MAP
import unnamed.Schema.SONG_ARTIST_MAP

/** An entity's column values in table order: its data-class components. */
private fun valuesOf(entity: Any): List<Any?> = entity.javaClass.methods.filter { it.name.matches(Regex("component\\d+")) }
    .sortedBy { it.name.substring(9).toInt() }.map { it.invoke(entity) }

/**
 * Binds parameters 1, 2 and so on in list order, choosing the call by runtime type. Double is
 * tested before Number so a REAL is not truncated to a long; Int, Long and other numbers go in as
 * integers.
 */
private fun SQLiteStatement.bindAll(values: List<Any?>) = values.forEachIndexed { i, value ->
    when (value) {
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, value)
        is Boolean -> bindBoolean(i + 1, value)
        is Double -> bindDouble(i + 1, value)
        is Number -> bindLong(i + 1, value.toLong())
        is LocalDateTime -> bindLong(i + 1, toTimestamp(value)!!)
        else -> throw IllegalArgumentException("Cannot bind $value")
    }
}

/** The DAO's insert adapter of one table, chosen by its code. */
class QueryFactory(private val code: Int) : EntityInsertAdapter<Any>() {
    /**
     * The DAO argument is not stored; only the code chooses the table.
     */
    constructor(dao: LibraryDao, code: Int) : this(code)

    /**
     * Several codes share a table and differ only in the conflict rule that createQuery picks; any
     * code outside 0..20 throws at construction.
     */
    private val table = when (code) {
        0 -> EVENT; 1, 12 -> SONG; 2 -> RELATED_SONG_MAP; 3 -> SEARCH_HISTORY; 4, 9 -> LYRICS; 5, 10 -> SET_VIDEO_ID
        6, 13 -> ALBUM; 7 -> ARTIST; 8, 16 -> FORMAT; 11 -> ALBUM_ARTIST_MAP; 14, 18 -> PLAYLIST; 15 -> SONG_ARTIST_MAP
        17 -> SONG_ALBUM_MAP; 19 -> PLAYLIST_TAG_MAP; 20 -> PLAYLIST_SONG_MAP
        else -> throw IllegalArgumentException("$code")
    }

    override fun createQuery(): String {
        // An upsert's insert (8-10, 12-14) must see the conflict.
        val conflict = when (code) { 0, 8, 9, 10, 12, 13, 14 -> "ABORT"; 3 -> "REPLACE"; else -> "IGNORE" }
        // For an AUTOINCREMENT table the first placeholder becomes nullif(?, 0): an entity id of 0
        // binds NULL and SQLite assigns a fresh id, while any other id is stored as given. EVENT,
        // for example, gets nullif(?, 0), ?, ?, ?.
        val values = table.columns.indices.joinToString { if (it == 0 && table.auto) "nullif(?, 0)" else "?" }
        // Code 7 yields INSERT OR IGNORE INTO `artist` (`id`, `name`, ...) VALUES (?, ?, ...),
        // with one placeholder per column; names are backquoted because some, such as index and
        // order, are keywords.
        return "INSERT OR $conflict INTO `${table.name}` (${table.columns.joinToString { "`$it`" }}) VALUES ($values)"
    }

    /**
     * Binds every component in order, so the entity must be the data class that mirrors this
     * table.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) = statement.bindAll(valuesOf(entity))
}

/** The DAO's delete or update adapter of one table, chosen by its code. */
class ResultTransformer(code: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    constructor(dao: LibraryDao, code: Int) : this(code)

    /**
     * Each code names a table and whether to update it (true) or delete from it (false); codes
     * outside 0..20 throw.
     */
    private val target = when (code) {
        0 -> ALBUM to false; 1 -> RELATED_SONG_MAP to true; 2 -> SONG_ALBUM_MAP to false; 3 -> SONG to false
        4 -> PLAYLIST_SONG_MAP to true; 5 -> SEARCH_HISTORY to true; 6 -> EVENT to false; 7 -> PLAYLIST_SONG_MAP to false
        8 -> SEARCH_HISTORY to false; 9, 19 -> ALBUM to true; 10, 18 -> SONG to true; 11 -> ARTIST to true
        12, 20 -> PLAYLIST to true; 13 -> RELATED_SONG_MAP to false; 14 -> EVENT to true; 15 -> FORMAT to true
        16 -> LYRICS to true; 17 -> SET_VIDEO_ID to true
        else -> throw IllegalArgumentException("$code")
    }

    override fun createQuery(): String {
        val (table, update) = target
        // Matches on the first keys columns. For song_artist_map (keys 2) this gives `songId` = ?
        // AND `artistId` = ?, and for an AUTOINCREMENT table it is just its id.
        val where = table.columns.take(table.keys).joinToString(" AND ") { "`$it` = ?" }
        // An update rewrites every column, key columns included, and OR ABORT makes a constraint
        // clash fail the statement.
        return if (update) "UPDATE OR ABORT `${table.name}` SET ${table.columns.joinToString { "`$it` = ?" }} WHERE $where"
        else "DELETE FROM `${table.name}` WHERE $where"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        val (table, update) = target
        val values = valuesOf(entity)
        // An update binds all values for SET and then the key values again for WHERE; for
        // song_album_map that is songId, albumId, index, songId, albumId. A delete binds only the
        // keys.
        statement.bindAll(if (update) values + values.take(table.keys) else values.take(table.keys))
    }
}

/** The DAO's upsert adapter: inserts, or updates the row whose key is taken. */
class QueryPair(insert: QueryFactory, update: ResultTransformer, @Suppress("UNUSED_PARAMETER") flags: Int) {
    /**
     * Room's upsert adapter runs the insert first and falls back to the update when the insert
     * fails on a unique-key conflict.
     */
    private val adapter = EntityUpsertAdapter(insert, update)

    fun upsert(connection: SQLiteConnection, entity: Any) = adapter.upsert(connection, entity)
}
