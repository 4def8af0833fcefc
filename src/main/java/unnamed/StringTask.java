package unnamed;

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
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 6: {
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
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 11: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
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
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 15: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 16: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 17: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 18: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 19: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 20: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 21: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 22: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 23: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 24: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
