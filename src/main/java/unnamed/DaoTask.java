package unnamed;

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
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 16: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 17: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 18: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 19: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 20: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 21: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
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
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 24: {
                SqlStatement statement = connection.prepare("DELETE FROM song_artist_map");
                try {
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
}
