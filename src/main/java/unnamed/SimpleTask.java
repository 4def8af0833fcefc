package unnamed;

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
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 2: {
                // The summed play counts of each playlist's songs, the highest first.
                SqlStatement statement = connection.prepare("SELECT playlist_song_map.playlistId, SUM(playCount.count) FROM playlist_song_map JOIN playCount ON playCount.song = playlist_song_map.songId GROUP BY playlist_song_map.playlistId ORDER BY 2 DESC");
                try {
                    java.util.LinkedHashMap counts = new java.util.LinkedHashMap();
                    while (statement.step()) {
                        counts.put(statement.getString(0), (int) statement.getLong(1));
                    }
                    return counts;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 4: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 6: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 7: {
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
