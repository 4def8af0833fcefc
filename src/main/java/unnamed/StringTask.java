/*
 * Runs one lookup or delete keyed by the string value on the SqlConnection given to invoke, with
 * code choosing the SQL. Reads return a list, a single entity or null when no row matches, a count
 * or a boolean. Deletes return null. Each prepared statement is closed in finally, even when
 * stepping or reading throws. The lyrics and format helpers serve more than one code, and codes
 * with no case throw IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringTask implements Invokable {
    public final int code;
    public final LibraryDao dao;
    public final String value;

    public StringTask(int code, LibraryDao dao, String value) {
        this.code = code;
        this.dao = dao;
        this.value = value;
    }

    public StringTask(String value, int code) {
        this(code, null, value);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 5: {
                // Searches that start with the text, the latest first.
                SqlStatement statement = connection.prepare("SELECT * FROM search_history WHERE query LIKE ? || '%' ORDER BY id DESC");
                try {
                    statement.bindString(1, value);
                    java.util.ArrayList history = new java.util.ArrayList();
                    while (statement.step()) {
                        // Columns are read by position, 0 as the long id and 1 as the query text,
                        // so this depends on search_history keeping that column order under SELECT
                        // *.
                        history.add(new SearchHistoryEntity(statement.getLong(0), statement.getString(1)));
                    }
                    return history;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                // Deletes the song row with id value. An id with no row leaves the table as it was
                // and still returns null.
                SqlStatement statement = connection.prepare("DELETE FROM song WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 7: {
                // Same pattern as case 6, for the lyrics row with id value.
                SqlStatement statement = connection.prepare("DELETE FROM lyrics WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 9: {
                // Removes every history row whose query equals value exactly, whereas case 5
                // matches by prefix.
                SqlStatement statement = connection.prepare("DELETE FROM search_history WHERE query = ?");
                try {
                    statement.bindString(1, value);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 10: {
                // Every song whose albumId is value, mapped by SimpleTask.song. There is no ORDER
                // BY, so the order is whatever SQLite returns, and the list is empty when none
                // match.
                SqlStatement statement = connection.prepare("SELECT * FROM song WHERE albumId = ?");
                try {
                    statement.bindString(1, value);
                    ArrayList songs = new ArrayList();
                    while (statement.step()) {
                        songs.add(SimpleTask.song(statement));
                    }
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SqlStatement statement = connection.prepare("SELECT COUNT(*) FROM format WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    // COUNT(*) always yields one row, so a single step suffices. The long result
                    // is narrowed to int.
                    statement.step();
                    return (int) statement.getLong(0);
                } finally {
                    statement.close();
                }
            }
            case 12: {
                SqlStatement statement = connection.prepare("DELETE FROM format WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 14: {
                // Codes 14 and 22 run the same lookup: the first artist with id value, or null
                // when the list is empty.
                List artists = DaoTask.artists(connection, false, "SELECT * FROM artist WHERE id = ?", value);
                return artists.isEmpty() ? null : artists.get(0);
            }
            case 15: {
                SqlStatement statement = connection.prepare("SELECT * FROM album WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    // A false step means no album has that id, so the result is null.
                    return statement.step() ? LibraryQuery.album(statement) : null;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                return SimpleTask.tags(connection, "SELECT tag.* FROM playlist_tag_map JOIN tag ON tag.id = tagId WHERE playlistId = ? ORDER BY name", value);
            }
            case 17: {
                // Codes 17 and 24 both return the single format row for value, or null.
                return format(connection);
            }
            case 18: {
                SqlStatement statement = connection.prepare("SELECT EXISTS(SELECT * FROM song WHERE id = ?)");
                try {
                    statement.bindString(1, value);
                    statement.step();
                    // EXISTS yields one row holding 0 or 1, which maps straight to a Boolean.
                    return statement.getLong(0) != 0;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                SqlStatement statement = connection.prepare("SELECT * FROM song WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    // Only the first matching row is read. If there is none, the result is null.
                    return statement.step() ? SimpleTask.song(statement) : null;
                } finally {
                    statement.close();
                }
            }
            case 20: {
                // The song's artists in the order the song credits them.
                return DaoTask.artists(connection, false, "SELECT artist.* FROM song JOIN song_artist_map ON songId = song.id JOIN artist ON artist.id = artistId WHERE song.id = ? ORDER BY position", value);
            }
            case 21: {
                // Code 21 returns every lyrics row for value; code 23 returns only the first one,
                // or null when the list is empty.
                return lyrics(connection);
            }
            case 22: {
                List artists = DaoTask.artists(connection, false, "SELECT * FROM artist WHERE id = ?", value);
                return artists.isEmpty() ? null : artists.get(0);
            }
            case 23: {
                java.util.List lyrics = lyrics(connection);
                return lyrics.isEmpty() ? null : lyrics.get(0);
            }
            case 24: {
                return format(connection);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    /**
     * Collects each lyrics row whose id is value into a LyricsEntity built from columns 0 and 1.
     */
    private java.util.List lyrics(SqlConnection connection) {
        SqlStatement statement = connection.prepare("SELECT * FROM lyrics WHERE id = ?");
        try {
            statement.bindString(1, value);
            java.util.ArrayList lyrics = new java.util.ArrayList();
            while (statement.step()) {
                lyrics.add(new LyricsEntity(statement.getString(0), statement.getString(1)));
            }
            return lyrics;
        } finally {
            statement.close();
        }
    }

    /**
     * Builds a FormatEntity from the first format row with id value, or returns null when there is
     * none. Columns 0 to 9 are read by position. Columns 5, 7, 8 and 9 are checked with isNull so
     * that SQL NULL becomes null rather than a number. Columns 1, 4 and 5 are narrowed from long
     * to int.
     */
    private FormatEntity format(SqlConnection connection) {
        SqlStatement statement = connection.prepare("SELECT * FROM format WHERE id = ?");
        try {
            statement.bindString(1, value);
            return statement.step() ? new FormatEntity(statement.getString(0), (int) statement.getLong(1), statement.getString(2), statement.getString(3), (int) statement.getLong(4), statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5)), statement.getLong(6), statement.isNull(7) ? null : Double.valueOf(statement.getDouble(7)), statement.isNull(8) ? null : Double.valueOf(statement.getDouble(8)), statement.isNull(9) ? null : statement.getString(9)) : null;
        } finally {
            statement.close();
        }
    }
}
