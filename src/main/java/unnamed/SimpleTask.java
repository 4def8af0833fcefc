/*
 * Runs whole-table reads and deletes on a SqlConnection, chosen by code. The deletes empty the
 * playlist, album or song table; the reads list playlists, songs, tags or bookmarked artists, or
 * sum play counts per playlist. The static song helper maps a SELECT * row of song and is also
 * used by PlayCountTask, and tags maps rows by column name. Every statement opened here is closed
 * in a finally block, even when reading a row throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SimpleTask implements Invokable {
    public final LibraryDao dao;
    /**
     * Only 0 to 7 are handled; other values throw IllegalArgumentException.
     */
    public final int code;

    public SimpleTask(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    /**
     * Leaves dao null; no branch of invoke reads dao.
     */
    public SimpleTask(int code) {
        this(null, code);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                SqlStatement statement = connection.prepare("DELETE FROM playlist");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 1: {
                // Every playlist, without its songs.
                SqlStatement statement = connection.prepare("SELECT * FROM playlist");
                try {
                    ArrayList playlists = new ArrayList();
                    while (statement.step()) {
                        playlists.add(LibraryQuery.playlist(statement));
                    }
                    return playlists;
                } finally {
                    statement.close();
                }
            }
            // The inner join with playCount leaves out playlists whose songs have no play count.
            // ORDER BY 2 sorts by the second selected column, the sum.
            case 2: {
                // The summed play counts of each playlist's songs, the highest first.
                SqlStatement statement = connection.prepare("SELECT playlist_song_map.playlistId, SUM(playCount.count) FROM playlist_song_map JOIN playCount ON playCount.song = playlist_song_map.songId GROUP BY playlist_song_map.playlistId ORDER BY 2 DESC");
                try {
                    // LinkedHashMap keeps the query's descending order when the map is iterated.
                    java.util.LinkedHashMap counts = new java.util.LinkedHashMap();
                    while (statement.step()) {
                        // The long sum is narrowed to int before it is stored as the map value.
                        counts.put(statement.getString(0), (int) statement.getLong(1));
                    }
                    return counts;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                // Bookmarked artists, with or without library songs, in the order they were bookmarked.
                return DaoTask.artists(connection, true, DaoTask.ARTISTS + " WHERE bookmarkedAt IS NOT NULL GROUP BY artist.id ORDER BY bookmarkedAt");
            }
            case 4: {
                SqlStatement statement = connection.prepare("DELETE FROM album");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 5: {
                // Every song row, without relations.
                SqlStatement statement = connection.prepare("SELECT * FROM song ORDER BY rowid");
                try {
                    ArrayList songs = new ArrayList();
                    while (statement.step()) {
                        songs.add(song(statement));
                    }
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                return tags(connection, "SELECT * FROM tag ORDER BY name");
            }
            case 7: {
                SqlStatement statement = connection.prepare("DELETE FROM song");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Maps a row of SELECT * FROM song, columns in table order.
    static SongEntity song(SqlStatement statement) {
        // Column i feeds constructor argument i, which MultiArgTask's code 18 shows as id, title,
        // duration, thumbnail, album id, album name, explicit, year, date, dateModified, liked,
        // likedDate, totalPlayTime, inLibrary, dateDownload and isLocal. Columns 0 to 2, 6, 10, 12
        // and 15 are read as non-null, and 6, 10 and 15 become true when non-zero. SQL NULL in 3
        // to 5, 7 to 9, 11, 13 and 14 maps to null, with the timestamp columns passed through
        // TimestampConverterKt.fromTimestamp.
        return new SongEntity(statement.getString(0), statement.getString(1), (int) statement.getLong(2), statement.isNull(3) ? null : statement.getString(3), statement.isNull(4) ? null : statement.getString(4), statement.isNull(5) ? null : statement.getString(5), ((int) statement.getLong(6)) != 0, statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7)), TimestampConverterKt.fromTimestamp(statement.isNull(8) ? null : Long.valueOf(statement.getLong(8))), TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9))), ((int) statement.getLong(10)) != 0, TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11))), statement.getLong(12), TimestampConverterKt.fromTimestamp(statement.isNull(13) ? null : Long.valueOf(statement.getLong(13))), TimestampConverterKt.fromTimestamp(statement.isNull(14) ? null : Long.valueOf(statement.getLong(14))), ((int) statement.getLong(15)) != 0);
    }

    /**
     * Runs sql with values bound through DaoTask.prepare and maps each row to a TagEntity. Columns
     * are looked up by name with SqlUtil.columnIndex, so the position of id and name in the result
     * does not matter.
     */
    static List tags(SqlConnection connection, String sql, Object... values) {
        SqlStatement statement = DaoTask.prepare(connection, sql, values);
        try {
            ArrayList tags = new ArrayList();
            while (statement.step()) {
                tags.add(new TagEntity(statement.getString(SqlUtil.columnIndex(statement, "id")), statement.getString(SqlUtil.columnIndex(statement, "name"))));
            }
            return tags;
        } finally {
            statement.close();
        }
    }
}
