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
                // Searches that start with the text, the latest first.
                SqlStatement statement = connection.prepare("SELECT * FROM search_history WHERE query LIKE ? || '%' ORDER BY id DESC");
                try {
                    statement.bindString(1, value);
                    java.util.ArrayList history = new java.util.ArrayList();
                    while (statement.step()) {
                        history.add(new SearchHistoryEntity(statement.getLong(0), statement.getString(1)));
                    }
                    return history;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 7: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 9: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 10: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 11: {
                SqlStatement statement = connection.prepare("SELECT COUNT(*) FROM format WHERE id = ?");
                try {
                    statement.bindString(1, value);
                    statement.step();
                    return (int) statement.getLong(0);
                } finally {
                    statement.close();
                }
            }
            case 12: {
                throw new UnsupportedOperationException("Library edits");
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
                return format(connection);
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
                return lyrics(connection);
            }
            case 22: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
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
