/*
 * Runs table-wide reads and deletes on the connection passed to invoke, chosen by code from 15 to
 * 29; any other code throws IllegalArgumentException. Most reads are artist lists that share the
 * ARTISTS select and the LIBRARY filter and differ in order and limit. artists turns each of their
 * rows into an ArtistWithSongs through artist. The remaining cases list events newest first, count
 * playlists, or empty one table each. prepare binds values by type and is also used by ArgTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DaoTask implements Invokable {
    public final LibraryDao dao;
    public final int code;

    public DaoTask(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    public DaoTask(int code) {
        this(null, code);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 15: {
                // Library artists, fewest songs first.
                return artists(connection, true, ARTISTS + LIBRARY + " ORDER BY songCount");
            }
            case 16: {
                // Every artist, those with no library songs too, by name.
                return artists(connection, true, ARTISTS + " GROUP BY artist.id ORDER BY name");
            }
            // Artists with no events never appear, since the query starts from event with inner
            // joins; a song linked to two artists adds its play time to both.
            case 17: {
                // Artists by the time their songs were played in events, most played first.
                return artists(connection, true, "SELECT artist.*, COUNT(DISTINCT event.songId) AS songCount, SUM(event.playTime) AS timeListened FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = artistId GROUP BY artist.id ORDER BY timeListened DESC");
            }
            case 18: {
                // Library artists in the order they were added.
                return artists(connection, true, ARTISTS + LIBRARY + " ORDER BY artist.rowid");
            }
            // The 6 reaches the LIMIT placeholder through prepare, which binds any Number with
            // bindLong.
            case 19: {
                // The library artists with the most songs, at most six.
                return artists(connection, true, ARTISTS + LIBRARY + " ORDER BY songCount DESC LIMIT ?", 6);
            }
            case 20: {
                // Artists with any song, in the library or not, counting all of them, by name.
                return artists(connection, true, "SELECT artist.*, COUNT(song.id) AS songCount, SUM(song.totalPlayTime) AS timeListened FROM artist JOIN song_artist_map ON artistId = artist.id JOIN song ON song.id = songId GROUP BY artist.id ORDER BY name");
            }
            case 21: {
                // Library artists, least played first.
                return artists(connection, true, ARTISTS + LIBRARY + " ORDER BY timeListened");
            }
            case 22: {
                SqlStatement statement = connection.prepare("SELECT * FROM event ORDER BY timestamp DESC");
                try {
                    return EventRangeTask.events(statement);
                } finally {
                    statement.close();
                }
            }
            case 23: {
                // Library artists by name.
                return artists(connection, true, ARTISTS + LIBRARY + " ORDER BY name");
            }
            case 24: {
                SqlStatement statement = connection.prepare("DELETE FROM song_artist_map");
                try {
                    // A single step runs the DELETE, and with no WHERE it removes every row of the
                    // table; the other delete cases work the same way.
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 25: {
                SqlStatement statement = connection.prepare("DELETE FROM album_artist_map");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 26: {
                SqlStatement statement = connection.prepare("DELETE FROM format");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 27: {
                SqlStatement statement = connection.prepare("DELETE FROM playlist_song_map");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 28: {
                SqlStatement statement = connection.prepare("SELECT COUNT(*) FROM playlist");
                try {
                    statement.step();
                    // COUNT(*) always returns one row, so step is not checked; an empty playlist
                    // table gives 0.
                    return (int) statement.getLong(0);
                } finally {
                    statement.close();
                }
            }
            case 29: {
                SqlStatement statement = connection.prepare("DELETE FROM set_video_id");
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

    /** Artists with songCount and timeListened of their library songs; artists with none count 0. */
    static final String ARTISTS = "SELECT artist.*, COUNT(song.id) AS songCount, SUM(song.totalPlayTime) AS timeListened FROM artist LEFT JOIN song_artist_map ON artistId = artist.id LEFT JOIN song ON song.id = songId AND song.inLibrary IS NOT NULL";
    /**
     * The inLibrary test sits in the join condition of ARTISTS rather than in a WHERE. Songs
     * outside the library therefore leave song.id null, and COUNT skips them without dropping the
     * artist. HAVING songCount > 0 then removes artists left with no library song. An artist with
     * one library song of totalPlayTime 100000 and one other song counts 1 and 100000.
     */
    static final String LIBRARY = " GROUP BY artist.id HAVING songCount > 0";

    /** Prepares sql with the values bound in order: text, a number or null. */
    static SqlStatement prepare(SqlConnection connection, String sql, Object... values) {
        SqlStatement statement = connection.prepare(sql);
        // Placeholders are numbered from 1, so values[0] binds at 1. A Number is bound through
        // longValue, which drops any fraction. Any other non-null value is cast to String and
        // throws ClassCastException if it is not one. For example, values (null, 6) bind NULL at 1
        // and 6 at 2.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else if (values[i] instanceof Number) {
                statement.bindLong(i + 1, ((Number) values[i]).longValue());
            } else {
                statement.bindString(i + 1, (String) values[i]);
            }
        }
        return statement;
    }

    /** The first column of each row, as text. */
    static List texts(SqlConnection connection, String sql, Object... values) {
        SqlStatement statement = prepare(connection, sql, values);
        // The finally block closes the statement whether the loop finishes or throws.
        try {
            ArrayList texts = new ArrayList();
            // A NULL column adds a null entry rather than being skipped, so the list holds one
            // element per row.
            while (statement.step()) {
                texts.add(statement.isNull(0) ? null : statement.getString(0));
            }
            return texts;
        } finally {
            statement.close();
        }
    }

    static ArtistSummary artist(SqlStatement statement) {
        // Column indexes are looked up by name on each call, so any select that has these artist
        // columns works whatever their position.
        int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
        int channelIdIndex = SqlUtil.columnIndex(statement, "channelId");
        int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
        int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
        // isLocal is true for any non-zero value.
        return new ArtistSummary(statement.getString(SqlUtil.columnIndex(statement, "id")), statement.getString(SqlUtil.columnIndex(statement, "name")), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(channelIdIndex) ? null : statement.getString(channelIdIndex), DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex))), DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), ((int) statement.getLong(SqlUtil.columnIndex(statement, "isLocal"))) != 0);
    }

    /** The artist rows sql returns, as ArtistSummary; with withSongs as ArtistWithSongs. */
    static List artists(SqlConnection connection, boolean withSongs, String sql, Object... values) {
        SqlStatement statement = prepare(connection, sql, values);
        try {
            ArrayList artists = new ArrayList();
            while (statement.step()) {
                // With withSongs, the row's songCount and timeListened columns are read as well;
                // every select passed from invoke has them and passes true.
                ArtistSummary artist = artist(statement);
                artists.add(withSongs ? new ArtistWithSongs(artist, (int) statement.getLong(SqlUtil.columnIndex(statement, "songCount")), statement.getLong(SqlUtil.columnIndex(statement, "timeListened"))) : artist);
            }
            return artists;
        } finally {
            statement.close();
        }
    }
}
