package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SimpleTask implements Invokable {
    public final LibraryDao dao;
    public final int code;

    public SimpleTask(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    public SimpleTask(int code) {
        this(null, code);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Library edits");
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
            case 2: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 3: {
                // Bookmarked artists, with or without library songs, in the order they were bookmarked.
                return DaoTask.artists(connection, true, DaoTask.ARTISTS + " WHERE bookmarkedAt IS NOT NULL GROUP BY artist.id ORDER BY bookmarkedAt");
            }
            case 4: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 6: {
                return tags(connection, "SELECT * FROM tag ORDER BY name");
            }
            case 7: {
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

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
