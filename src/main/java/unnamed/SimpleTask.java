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
                SqlStatement statement = connection.prepare("DELETE FROM playlist");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 1: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 2: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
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
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 6: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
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
}
