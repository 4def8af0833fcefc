package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MultiArgTask implements Invokable {
    public final int code;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiArgTask(int code, Object first, Object second, Object third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiArgTask(LibraryDao dao, SongItem songItem, AlbumItem albumItem) {
        this(0, dao, songItem, albumItem);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 17: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 18: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 19: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 20: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 21: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 22: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 24: {
                // first: the SQL, second: the song ids, third: the DAO.
                return songs((LibraryDao) third, connection, (String) first, ((List) second).toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Runs a query whose first column is a song id; fillSongs loads those songs with their relations, kept in row order.
    private static List songs(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        SqlStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                statement.bindString(i + 1, (String) args[i]);
            }
            ArrayList ids = new ArrayList();
            KeyedMap songMap = new KeyedMap(0);
            while (statement.step()) {
                ids.add(statement.getString(0));
                songMap.put(statement.getString(0), null);
            }
            dao.fillSongs(connection, songMap);
            ArrayList songs = new ArrayList();
            for (Object id : ids) {
                songs.add(songMap.get(id));
            }
            return songs;
        } finally {
            statement.close();
        }
    }
}
